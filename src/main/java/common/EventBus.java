package common;

import android.app.Activity;

/** Hands a page's view actions to its host: the host shows the page's title. */
public class EventBus {
    private final Activity activity;

    public EventBus(Activity activity) {
        this.activity = activity;
    }

    public void post(Object event) {
        if (event instanceof ViewAction) {
            ToolbarNavigator.showOnHome(activity, ((ViewAction) event).pageTitle, null);
        }
        if (event instanceof ViewAction && ((ViewAction) event).pageTitle != null) {
            activity.setTitle(((ViewAction) event).pageTitle);
        }
    }
}
