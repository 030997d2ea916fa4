package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlansAddonsL2Fragment;

/** Runs when the contacts permission is granted on the plans and add-ons page: its profile picture is looked up again. */
public final class PlansAddonsContactsGrantedTask implements Runnable {
    private final PostpayPlansAddonsL2Fragment fragment;

    public PlansAddonsContactsGrantedTask(PostpayPlansAddonsL2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onRequestPermissionsResult(1, new String[0], new int[0]);
    }
}
