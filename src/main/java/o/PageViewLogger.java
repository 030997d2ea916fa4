/*
 * Logs a page view as one line: the page name, followed by the data's own text when data is given.
 */
package o;

/** Page tracker. */
public class PageViewLogger {
    public void cancel(String page, PageAnalyticsData data) {
        AnalyticsLog.send("page " + page + (data == null ? "" : data.toString()));
    }
}
