package common;

/** An analytics event's context: channel, sub-channel and clickstream. */
public class AnalyticsEvent implements AnalyticsPayload {
    public final String channel;
    public final String subChannel;
    public final String clickstream;
    public final java.util.Map contextData;

    AnalyticsEvent(Builder builder) {
        channel = builder.channel;
        subChannel = builder.subChannel;
        clickstream = builder.clickstream;
        contextData = builder.contextData;
    }

    @Override
    public String toString() {
        return "channel=" + channel + " subChannel=" + subChannel + " clickstream=" + clickstream + (contextData == null ? "" : " " + contextData);
    }

    public static class Builder {
        public String channel;
        public String subChannel;
        public String clickstream;
        public java.util.Map contextData;

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
