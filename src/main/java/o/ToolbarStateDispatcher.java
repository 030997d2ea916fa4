package o;

import android.app.Activity;

/** Hands a page's toolbar state to its screen: the screen shows the page's bar title (and its help). */
public class ToolbarStateDispatcher {
    private final Activity activity;

    public ToolbarStateDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void dispatch(common.ViewState state) {
        common.ToolbarNavigator.showOnHome(activity, state.navBarTitle,
                state.page == null ? null : Multimaps$TransformedEntriesMultimap$3.valueOf(state.page.name()));
        if (state.navBarTitle != null) {
            activity.setTitle(state.navBarTitle);
        }
    }
}
