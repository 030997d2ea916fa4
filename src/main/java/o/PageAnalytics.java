package o;

import android.content.Context;

/** A page's analytics: its event builders (initViewTreeOwners), state names by string id and the states it reports. */
public class PageAnalytics {
    public final getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> initViewTreeOwners = PageAnalyticsData.getDefaultImpl::new;
    protected final Context context;

    public PageAnalytics(Context context) {
        this.context = context;
    }

    public String getDefaultImpl(int id) {
        return context.getString(id);
    }

    /** Reports the state named by the string id with its model. */
    public void Cancellable(int state, AnalyticsStateModel model) {
        AnalyticsLog.send("state " + getDefaultImpl(state) + (model == null ? "" : model.toString()));
    }
}
