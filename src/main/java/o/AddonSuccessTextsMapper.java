package o;

import android.content.Context;

import uk.co.ee.myee.R;

/** Maps one model to what a screen shows; this one makes the add-on success screen's texts from the bought add-on. */
public class AddonSuccessTextsMapper<M, C> implements java.util.function.Function<M, C> {
    private final Context context;

    public AddonSuccessTextsMapper(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public C apply(M bought) {
        ResourcesCompat$FontCallback model = (ResourcesCompat$FontCallback) bought;
        String info = model.onTransact.isPrepay()
                ? context.getString(R.string.paygAddons_success_info, model.getDefaultImpl, model.cancel)
                : context.getString(R.string.paymAddons_success_info, model.getDefaultImpl);
        return (C) new AddonSuccessTexts(context.getString(R.string.addons_success_title), info,
                context.getString(R.string.addons_success_ctaOk));
    }
}
