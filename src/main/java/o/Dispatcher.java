package o;

import android.app.Activity;

/** Hands a page's toolbar state to its screen: the screen shows the page's bar title (and its help). */
public class Dispatcher {
    private final Activity activity;

    public Dispatcher(Activity activity) {
        this.activity = activity;
    }

    public void dispatch(common.ViewState state) {
        if (activity instanceof markFragmentsCreated) {
            // the home screen: its toolbar shows the title in its own view (the activity's title is not shown there)
            allocateRequestIndex.asInterface toolbar = new allocateRequestIndex.asInterface();
            toolbar.getLastCustomNonConfigurationInstance = state.navBarTitle;
            toolbar.Cancellable_3 = state.page == null ? null : Multimaps$TransformedEntriesMultimap$3.valueOf(state.page.name());
            ((markFragmentsCreated) activity).asInterface(new allocateRequestIndex(toolbar, (byte) 0));
        }
        if (state.navBarTitle != null) {
            activity.setTitle(state.navBarTitle);
        }
    }
}
