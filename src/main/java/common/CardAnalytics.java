package common;

import o.AnalyticsLog;

/** The prepaid plans home's analytics: the balance and notification card values it reports. */
public class CardAnalytics {
    public String balanceValue;
    public String notificationStatus;

    public void track() {
        AnalyticsLog.send("state ppp springboard balance=" + balanceValue + " notification=" + notificationStatus);
    }

    public void trackError() {
        AnalyticsLog.send("error ppp springboard notifications");
    }
}
