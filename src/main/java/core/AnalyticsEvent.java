/*
 * Immutable analytics payload made from a mutable builder. Values are copied at build time, so
 * later changes to the builder do not alter an event already built.
 */
package core;

/** An analytics state's payload: its channel and clickstream. */
public class AnalyticsEvent {
    public final String channel;
    public final String clickstream;

    AnalyticsEvent(Builder builder) {
        channel = builder.channel;
        clickstream = builder.clickstream;
    }

    @Override
    public String toString() {
        // Forms the end of the tracker's log line, for example "channel=a clickstream=b".
        return "channel=" + channel + " clickstream=" + clickstream;
    }

    public static class Builder {
        public String channel;
        public String clickstream;

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
