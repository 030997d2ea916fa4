package common;

/** Checks of what is handed to the trackers. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    /** Throws when a value that must not be null is null. */
    public static void track(Object value, String name) {
        o.TooltipCompatHandler$2.Cancellable(value, name);
    }
}
