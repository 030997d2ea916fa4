package common;

import android.app.Activity;

/**
 * Goes to the top-up page of the home screen through the home step (the way in it reads: the pack to
 * pay for and how the amount is chosen), for a pack the credit doesn't cover.
 */
public class TopUpNavigator {
    private final Activity activity;
    private TopUpState state;

    public TopUpNavigator(Activity activity) {
        this.activity = activity;
    }

    public void setState(TopUpState state) {
        this.state = state;
    }

    public void navigate() {
        shared.TopUpPackViewModel pack = null;
        if (state != null && state.packInfo != null) {
            pack = new shared.TopUpPackViewModel(state.packInfo.packName, state.packInfo.packPrice);
            pack.id = state.packInfo.packId;
        }
        uk.co.ee.myee.home.HomeLaunch.open(activity, shared.Screen.SPRINGBOARD_TOP_UP, state == null ? null : state.mode, pack);
    }
}
