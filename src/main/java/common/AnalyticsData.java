package common;

/** An analytics event's data (this build's name for app.AnalyticsData). */
public final class AnalyticsData {
    private AnalyticsData() {
    }

    public static class Builder extends app.AnalyticsData.Builder {
    }
}
