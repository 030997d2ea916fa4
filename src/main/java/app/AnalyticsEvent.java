package app;

/** Analytics data of an event: channel, sub-channel, clickstream and extra context. */
public class AnalyticsEvent {
    private final String text;

    AnalyticsEvent(Builder builder) {
        text = " channel=" + builder.channel + " subChannel=" + builder.subChannel + " clickstream=" + builder.clickstream
                + (builder.contextData == null ? "" : " " + builder.contextData.values);
    }

    @Override
    public String toString() {
        return text;
    }

    public static class Builder {
        public String channel;
        public String subChannel;
        public String clickstream;
        public ContextData contextData;

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
