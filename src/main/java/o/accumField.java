package o;

import android.app.Activity;

import shared.ScreenNavigator;

/** Asks the home screen to load its line's content again, after a plan change that changed it. */
public class accumField {
    private final Activity activity;

    public accumField(Activity activity) {
        this.activity = activity;
    }

    public void getDefaultImpl() {
        if (activity instanceof ScreenNavigator) {
            ((ScreenNavigator) activity).refreshSubscriptionData();
        }
    }
}
