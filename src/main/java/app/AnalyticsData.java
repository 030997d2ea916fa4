package app;

/** Analytics data of an event: channel, sub-channel, clickstream and extra context. */
public class AnalyticsData {
    public final String channel;
    public final String subChannel;
    public final String clickstream;
    public final ContextData additionalContextData;

    AnalyticsData(Builder builder) {
        channel = builder.channel;
        subChannel = builder.subChannel;
        clickstream = builder.clickstream;
        additionalContextData = builder.additionalContextData;
    }

    @Override
    public String toString() {
        return " channel=" + channel + " subChannel=" + subChannel + " clickstream=" + clickstream
                + (additionalContextData == null ? "" : " " + additionalContextData.values);
    }

    public static class Builder {
        public String channel;
        public String subChannel;
        public String clickstream;
        public ContextData additionalContextData;

        public AnalyticsData build() {
            return new AnalyticsData(this);
        }
    }
}
