package app;

import o.UsageDetails;

/** Analytics data of an event: channel, sub-channel, clickstream and extra context (this build's name for o.UsageDetails). */
public class AnalyticsEvent extends UsageDetails {
    AnalyticsEvent(Builder builder) {
        super(builder);
    }

    public static class Builder extends UsageDetails.Builder {
        @Override
        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
