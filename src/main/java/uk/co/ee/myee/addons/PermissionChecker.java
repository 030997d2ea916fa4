package uk.co.ee.myee.addons;

import androidx.lifecycle.Observer;

/** The owner's avatar may have changed (the screen came back): the toolbar shows it again. */
public class PermissionChecker implements Observer<Object> {
    private final AddonGroupsFragment fragment;

    public PermissionChecker(AddonGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object changed) {
        fragment.onTransact();
    }
}
