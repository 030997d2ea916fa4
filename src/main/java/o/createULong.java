package o;

import android.content.Context;

/** Analytics tracker: builds an event's context data and sends it under a state name. */
public class createULong {
    public final makeLayout<dispatchOnFragmentSaveInstanceState.onTransact> getDefaultViewModelProviderFactory =
            dispatchOnFragmentSaveInstanceState.onTransact::new;
    protected final Context context;

    public createULong(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The text of a string resource. */
    public String getDefaultImpl(int stringRes) {
        return context.getString(stringRes);
    }

    /** Sends the state named by the string resource with its context data. */
    public void onTransact(int stateRes, FragmentManager data) {
        AnalyticsLog.send("state " + context.getString(stateRes) + (data == null ? "" : data.toString()));
    }

    /** Sends an action event. */
    public void onTransact(int stateRes, dispatchOnFragmentSaveInstanceState data) {
        AnalyticsLog.send("state " + context.getString(stateRes) + (data == null ? "" : data.toString()));
    }

    protected void action(String name) {
        AnalyticsLog.send("action " + name);
    }

    /** Retry tapped. */
    public void Cancellable() {
        action("retry");
    }
}
