/*
 * Forwards each groups emission to the fragment with the rows and the data group's days left. The
 * days value is null when the response had none.
 */
package o;

import androidx.lifecycle.Observer;

import uk.co.ee.myee.addons.AddonGroupsFragment;

/** Loaded groups: shown in the list. */
public class AddonGroupsObserver implements Observer<AddonGroupsViewModel.Groups> {
    private final AddonGroupsFragment fragment;

    public AddonGroupsObserver(AddonGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(AddonGroupsViewModel.Groups groups) {
        fragment.getDefaultImpl(groups.rows, groups.days);
    }
}
