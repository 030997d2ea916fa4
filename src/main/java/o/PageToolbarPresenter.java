package o;

import android.app.Activity;

/** Hands a page's toolbar state to its screen: the screen shows the page's title. */
public class PageToolbarPresenter {
    private final Activity activity;

    public PageToolbarPresenter(Activity activity) {
        this.activity = activity;
    }

    public void asInterface(ToolbarContent state) {
        common.ToolbarNavigator.showOnHome(activity, state.title, null);
        if (state.title != null) {
            activity.setTitle(state.title);
        }
    }
}
