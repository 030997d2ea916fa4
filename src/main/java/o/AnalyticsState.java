/*
 * Analytics context data for one page state that adds a ContextMenuState to the base channel,
 * sub-channel and clickstream, built through a chaining Builder.
 */
package o;

/** Analytics data of one page state, with its context data. */
public class AnalyticsState extends AnalyticsContextData {
    /**
     * This field hides the base class's contextData map of the same name; that map stays null
     * unless it is set directly on the base type.
     */
    public final ContextMenuState contextData;

    AnalyticsState(String channel, String subChannel, String clickstream, ContextMenuState contextData) {
        super(channel, subChannel, clickstream);
        this.contextData = contextData;
    }

    @Override
    public String toString() {
        // Example: channel "c" and context data x print " channel=c x"; null context data adds
        // nothing.
        return super.toString() + (contextData == null ? "" : " " + contextData);
    }

    public static class Builder {
        private String channel;
        private String subChannel;
        private String clickstream;
        private ContextMenuState contextData;

        public Builder channel(String value) {
            channel = value;
            return this;
        }

        public Builder subChannel(String value) {
            subChannel = value;
            return this;
        }

        public Builder clickstream(String value) {
            clickstream = value;
            return this;
        }

        public Builder contextData(ContextMenuState value) {
            contextData = value;
            return this;
        }

        public AnalyticsState build() {
            return new AnalyticsState(channel, subChannel, clickstream, contextData);
        }
    }
}
