package o;

/** Page tracker. */
public class DefaultSpecialEffectsController$2 {
    public void cancel(String page, DefaultSpecialEffectsController$10 data) {
        AnalyticsLog.send("page " + page + (data == null ? "" : data.toString()));
    }
}
