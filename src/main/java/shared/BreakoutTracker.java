package shared;

import o.AnalyticsLog;

/** Reports the user leaving the app for a web page, and the home broadband dialog. */
public class BreakoutTracker {
    public void trackBreakout(AccountRole role, String url) {
        AnalyticsLog.send("breakout " + role + " " + url);
    }

    public void trackBroadbandModal(AccountRole role) {
        AnalyticsLog.send("broadband modal " + role);
    }
}
