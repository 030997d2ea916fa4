/*
 * Calls the fragment's Cancellable on every emission and ignores the emitted value. The view model
 * posts TRUE after each successful load.
 */
package o;

import androidx.lifecycle.Observer;

import uk.co.ee.myee.addons.AddonGroupsFragment;

/** The groups were shown: the page is reported. */
public class AddonGroupsShownObserver implements Observer<Object> {
    private final AddonGroupsFragment fragment;

    public AddonGroupsShownObserver(AddonGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object shown) {
        fragment.Cancellable();
    }
}
