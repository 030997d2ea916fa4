/*
 * Turns each recurring top-up outcome into one analytics log line: the two declines send fixed
 * event names, while the two result methods append the given text to a fixed state prefix.
 */
package common;

import o.AnalyticsLog;

/** What follows the recurring top-up web pages: declines and results are reported. */
public class TopupNavigator {
    public void onAmendRecurringTopUpDeclined() {
        AnalyticsLog.send("action recurring top-up amend declined");
    }

    public void onSetUpRecurringTopUpDeclined() {
        AnalyticsLog.send("action recurring top-up set up declined");
    }

    /**
     * The text is appended with a space before it, so the result "done" gives "state recurring
     * top-up set up done".
     */
    public void onSetUpRecurringTopUpResult(String text) {
        AnalyticsLog.send("state recurring top-up set up " + text);
    }

    public void onManageRecurringTopUpResult(String text) {
        AnalyticsLog.send("state recurring top-up managed " + text);
    }
}
