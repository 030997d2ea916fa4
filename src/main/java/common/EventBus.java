package common;

import android.app.Activity;

/** Hands a page's view actions to its host: the host shows the page's title. */
public class EventBus {
    private final Activity activity;

    public EventBus(Activity activity) {
        this.activity = activity;
    }

    public void post(Object event) {
        if (event instanceof ViewAction && activity instanceof o.markFragmentsCreated) {
            // the home screen: its toolbar shows the title in its own view (the activity's title is not shown there)
            o.allocateRequestIndex.asInterface toolbar = new o.allocateRequestIndex.asInterface();
            toolbar.getLastCustomNonConfigurationInstance = ((ViewAction) event).pageTitle;
            ((o.markFragmentsCreated) activity).asInterface(new o.allocateRequestIndex(toolbar, (byte) 0));
        }
        if (event instanceof ViewAction && ((ViewAction) event).pageTitle != null) {
            activity.setTitle(((ViewAction) event).pageTitle);
        }
    }
}
