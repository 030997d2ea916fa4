package app;

import o.UsageDetails;

/** Analytics data of an event: channel, sub-channel, clickstream and extra context (o.UsageDetails under this build's name). */
public class AnalyticsData extends UsageDetails {
    AnalyticsData(Builder builder) {
        super(builder);
    }

    public static class Builder extends UsageDetails.Builder {
        public ContextData additionalContextData;

        @Override
        public AnalyticsData build() {
            contextData = additionalContextData;
            return new AnalyticsData(this);
        }
    }
}
