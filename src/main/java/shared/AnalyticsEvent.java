/*
 * An immutable event copied from a Builder whose public fields are set directly. The constructor
 * is private, so build() is the only way to make one.
 */
package shared;

/** An analytics event: channel, clickstream and context data, built by its Builder. */
public final class AnalyticsEvent {
    public final String channel;
    public final String subChannel;
    public final String clickstream;
    public final ContextDataMap contextData;

    private AnalyticsEvent(Builder builder) {
        channel = builder.channel;
        subChannel = builder.subChannel;
        clickstream = builder.clickstream;
        contextData = builder.contextData;
    }

    @Override
    public String toString() {
        // subChannel is left out. The leading space lets the text follow a state name directly, as
        // AnalyticsHelper appends it.
        return " channel=" + channel + " clickstream=" + clickstream + (contextData == null ? "" : " " + contextData);
    }

    public static final class Builder {
        public String channel;
        public String subChannel;
        public String clickstream;
        public ContextDataMap contextData;

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
