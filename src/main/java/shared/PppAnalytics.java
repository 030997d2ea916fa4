package shared;

import o.AnalyticsLog;

/** Analytics of prepaid plan lines. */
public class PppAnalytics {
    public void trackHelp() {
        AnalyticsLog.send("ppp help");
    }
}
