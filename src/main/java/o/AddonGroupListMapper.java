package o;

import android.content.Context;

import uk.co.ee.myee.R;

/** Maps a model and the line's kind to what a screen shows; this one makes an add-on group's list. */
public class AddonGroupListMapper<M, K, V> {
    private final Context context;

    public AddonGroupListMapper(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public V onTransact(M model, K kind) {
        BuyableAddonGroup group = (BuyableAddonGroup) model;
        AddonGroupListContent list = new AddonGroupListContent();
        list.onTransact = group.cancel.equals(context.getString(R.string.paymAddons_addOnLookup_appleMusicCategory))
                ? AddonKind.APPLE_MUSIC : AddonKind.OTHER;
        list.getDefaultViewModelProviderFactory = group.Cancellable;
        list.cancel = group.cancel;
        list.getLastCustomNonConfigurationInstance = ((LinePaymentType) kind).isPostpay()
                ? context.getString(R.string.paymAddons_cumulative_vatCostsMinus) : null;
        return (V) list;
    }
}
