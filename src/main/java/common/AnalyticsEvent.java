package common;

/** An analytics event's context: channel, sub-channel and clickstream. */
public class AnalyticsEvent {
    public final String channel;
    public final String subChannel;
    public final String clickstream;

    AnalyticsEvent(Builder builder) {
        channel = builder.channel;
        subChannel = builder.subChannel;
        clickstream = builder.clickstream;
    }

    @Override
    public String toString() {
        return "channel=" + channel + " subChannel=" + subChannel + " clickstream=" + clickstream;
    }

    public static class Builder {
        public String pageName;
        public String name;
        public String channel;
        public String subChannel;
        public String clickstream;

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
