package o;

import android.app.Activity;

import shared.ScreenNavigator;

/** Asks the home screen to load its line's content again, after a plan change that changed it. */
public class HomeContentRefresher {
    private final Activity activity;

    public HomeContentRefresher(Activity activity) {
        this.activity = activity;
    }

    public void getDefaultImpl() {
        if (activity instanceof ScreenNavigator) {
            ((ScreenNavigator) activity).refreshSubscriptionData();
        }
    }
}
