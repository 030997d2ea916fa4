package o;

import android.app.Activity;

/** Hands a page's toolbar state to its screen: the screen shows the page's title. */
public class onFindViewById {
    private final Activity activity;

    public onFindViewById(Activity activity) {
        this.activity = activity;
    }

    public void asInterface(setShowsDialog state) {
        if (activity instanceof markFragmentsCreated) {
            // the home screen: its toolbar shows the title in its own view (the activity's title is not shown there)
            allocateRequestIndex.asInterface toolbar = new allocateRequestIndex.asInterface();
            toolbar.getLastCustomNonConfigurationInstance = state.title;
            ((markFragmentsCreated) activity).asInterface(new allocateRequestIndex(toolbar, (byte) 0));
        }
        if (state.title != null) {
            activity.setTitle(state.title);
        }
    }
}
