/*
 * Holds one analytics state's channel, sub-channel, clickstream and extra context data in final
 * fields, filled from a Builder whose setters each return the builder for chaining.
 */
package o;

import java.util.Map;

/** An analytics state's details: channel, sub-channel, clickstream and extra context data. */
public class AnalyticsDetails {
    public final String channel;
    public final String subChannel;
    public final String clickstream;
    public final Map<String, Object> contextData;

    /**
     * Package-private, so outside code gets instances from Builder.build(); values are read at
     * that moment, and later setter calls do not change an object already built.
     */
    AnalyticsDetails(Builder builder) {
        channel = builder.channel;
        subChannel = builder.subChannel;
        clickstream = builder.clickstream;
        contextData = builder.contextData;
    }

    @Override
    public String toString() {
        // Unset fields print as "null", e.g. channel "c" alone gives "channel=c subChannel=null
        // clickstream=null"; a context map adds a space and its own text.
        return "channel=" + channel + " subChannel=" + subChannel + " clickstream=" + clickstream + (contextData == null ? "" : " " + contextData);
    }

    public static class Builder {
        private String channel;
        private String subChannel;
        private String clickstream;
        private Map<String, Object> contextData;

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder subChannel(String subChannel) {
            this.subChannel = subChannel;
            return this;
        }

        public Builder clickstream(String clickstream) {
            this.clickstream = clickstream;
            return this;
        }

        public Builder additionalContextData(Map<String, Object> contextData) {
            this.contextData = contextData;
            return this;
        }

        public AnalyticsDetails build() {
            return new AnalyticsDetails(this);
        }
    }
}
