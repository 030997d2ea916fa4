package o;

import uk.co.ee.myee.addons.AddonGroupItemsFragment;

/** A tap on a partner group's add-on: the buy flow is told, if it listens. */
public class PartnerAddonTapListener implements AddonRowsAdapter.getDefaultImpl {
    private final AddonGroupItemsFragment fragment;

    public PartnerAddonTapListener(AddonGroupItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransact(BuyableAddon addon) {
        if (fragment.listener != null) {
            fragment.listener.asInterface(addon, fragment.viewModel.cancel);
        }
    }
}
