package o;

import android.app.Activity;

/** Hands a page's toolbar state to its screen: the screen shows the page's bar title. */
public class Dispatcher {
    private final Activity activity;

    public Dispatcher(Activity activity) {
        this.activity = activity;
    }

    public void dispatch(common.ViewState state) {
        if (state.navBarTitle != null) {
            activity.setTitle(state.navBarTitle);
        }
    }
}
