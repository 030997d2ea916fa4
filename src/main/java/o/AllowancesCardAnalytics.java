package o;

/** The allowances card's analytics: the data value shown (Cancellable), reported by cancel(); errors by getDefaultImpl(). */
public class AllowancesCardAnalytics {
    public String Cancellable;

    public void cancel() {
        AnalyticsLog.send("state ppp springboard allowances data=" + Cancellable);
    }

    public void getDefaultImpl() {
        AnalyticsLog.send("error ppp springboard allowances");
    }
}
