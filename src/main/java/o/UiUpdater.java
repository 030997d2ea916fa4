package o;

import android.app.Activity;

/** Applies header updates to the screen: its title is the header's title. */
public class UiUpdater {
    private final Activity activity;

    public UiUpdater(Activity activity) {
        this.activity = activity;
    }

    public void post(HeaderUpdate update) {
        if (activity instanceof markFragmentsCreated) {
            // the home screen: its toolbar shows the title in its own view (the activity's title is not shown there)
            allocateRequestIndex.asInterface toolbar = new allocateRequestIndex.asInterface();
            toolbar.getLastCustomNonConfigurationInstance = update.header.title;
            ((markFragmentsCreated) activity).asInterface(new allocateRequestIndex(toolbar, (byte) 0));
        }
        activity.setTitle(update.header.title);
    }
}
