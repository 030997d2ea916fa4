package o;

import uk.co.ee.myee.addons.AddonGroupsFragment;

/** A tap on the data group: the buy flow opens the group, if it listens. */
public class DataGroupClickListener implements ItemClickListener<AddonGroupRow.Cancellable> {
    private final AddonGroupsFragment fragment;

    public DataGroupClickListener(AddonGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AddonGroupRow.Cancellable group) {
        if (fragment.getDefaultImpl.onTransact()) {
            fragment.getDefaultImpl.Cancellable().onTransact(BuyableAddonGroup.asInterface(group));
        }
    }
}
