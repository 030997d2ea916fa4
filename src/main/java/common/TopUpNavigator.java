package common;

import android.app.Activity;
import android.content.Intent;

/**
 * Goes to the top-up page of the home screen (the way in it reads: the pack to pay for and how the
 * amount is chosen), for a pack the credit doesn't cover.
 */
public class TopUpNavigator {
    /** The home screen (part home). */
    public static final String HOME = "uk.co.ee.myee.sc.ui.SpringboardL2Activity";

    private final Activity activity;
    private TopUpState state;

    public TopUpNavigator(Activity activity) {
        this.activity = activity;
    }

    public void setState(TopUpState state) {
        this.state = state;
    }

    public void navigate() {
        Intent intent = new Intent().setClassName(activity, HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (state != null) {
            intent.putExtra("top-up-input-type", state.mode);
            if (state.packInfo != null) {
                shared.TopUpPackViewModel pack = new shared.TopUpPackViewModel(state.packInfo.packName, state.packInfo.packPrice);
                pack.id = state.packInfo.packId;
                intent.putExtra("top-up-pack-view-model", pack);
            }
        }
        activity.startActivity(intent);
    }
}
