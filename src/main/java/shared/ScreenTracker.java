package shared;

import o.AnalyticsLog;

/** Reports the drawer items the user picks. */
public class ScreenTracker {
    public void trackMenuItem(MenuItemType item) {
        AnalyticsLog.send("menu " + item.name());
    }
}
