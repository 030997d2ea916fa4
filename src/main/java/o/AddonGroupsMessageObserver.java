package o;

import androidx.lifecycle.Observer;

import uk.co.ee.myee.addons.AddonGroupsFragment;

/** An action the groups screen is asked to take: run. */
public class AddonGroupsMessageObserver implements Observer<AddonGroupsMessage> {
    private final AddonGroupsFragment fragment;

    public AddonGroupsMessageObserver(AddonGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(AddonGroupsMessage action) {
        AddonGroupsFragment.onTransact(action);
    }
}
