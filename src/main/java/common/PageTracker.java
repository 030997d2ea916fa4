package common;

/** Reports the pages shown (to the app's analytics log). */
public class PageTracker {
    public void trackPage(PageName page) {
        o.AnalyticsLog.send("page " + page);
    }
}
