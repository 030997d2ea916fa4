package o;

import android.content.Context;

/** Analytics tracker: builds an event's context data and sends it under a state name. */
public class AnalyticsStateTracker {
    public final javax.inject.Provider<AnalyticsContextData.onTransact> getDefaultViewModelProviderFactory =
            AnalyticsContextData.onTransact::new;
    protected final Context context;

    public AnalyticsStateTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The text of a string resource. */
    public String getDefaultImpl(int stringRes) {
        return context.getString(stringRes);
    }

    /** Sends the state named by the string resource with its context data. */
    public void onTransact(int stateRes, AnalyticsContextEvent data) {
        AnalyticsLog.send("state " + context.getString(stateRes) + (data == null ? "" : data.toString()));
    }

    /** Sends an action event. */
    public void onTransact(int stateRes, AnalyticsContextData data) {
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
