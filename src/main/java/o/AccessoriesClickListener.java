package o;

import uk.co.ee.myee.addons.AddonGroupsFragment;

/** A tap on the accessories row: the buy flow opens accessories, if it listens. */
public class AccessoriesClickListener implements ItemClickListener<AddonsModel.AddonGroup> {
    private final AddonGroupsFragment fragment;

    public AccessoriesClickListener(AddonGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AddonsModel.AddonGroup row) {
        if (fragment.getDefaultImpl.onTransact()) {
            fragment.getDefaultImpl.Cancellable().openAccessories();
        }
    }
}
