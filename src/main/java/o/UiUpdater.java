package o;

import android.app.Activity;

/** Applies header updates to the screen: its title is the header's title. */
public class UiUpdater {
    private final Activity activity;

    public UiUpdater(Activity activity) {
        this.activity = activity;
    }

    public void post(HeaderUpdate update) {
        common.ToolbarNavigator.showOnHome(activity, update.header.title, null);
        activity.setTitle(update.header.title);
    }
}
