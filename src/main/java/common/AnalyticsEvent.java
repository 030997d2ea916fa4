/*
 * An immutable analytics payload built through its Builder: set the channel, sub-channel,
 * clickstream and context data, then build copies them into final fields. toString renders these
 * fields as the text the analytics log receives.
 */
package common;

/** An analytics event's context: channel, sub-channel and clickstream. */
public class AnalyticsEvent implements AnalyticsPayload {
    public final String channel;
    public final String subChannel;
    public final String clickstream;
    /** Extra context data, or null. */
    public final Object contextData;

    AnalyticsEvent(Builder builder) {
        contextData = builder.contextData;
        channel = builder.channel;
        subChannel = builder.subChannel;
        clickstream = builder.clickstream;
    }

    @Override
    public String toString() {
        // Example: channel "shop", sub-channel "addons", clickstream "buy" and no context data
        // give "channel=shop subChannel=addons clickstream=buy"; unset fields print as null.
        return "channel=" + channel + " subChannel=" + subChannel + " clickstream=" + clickstream + (contextData == null ? "" : " " + contextData);
    }

    public static class Builder {
        public String pageName;
        public String name;
        public String channel;
        public String subChannel;
        public String clickstream;
        public Object contextData;

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setSubChannel(String subChannel) {
            this.subChannel = subChannel;
            return this;
        }

        public Builder setClickstream(String clickstream) {
            this.clickstream = clickstream;
            return this;
        }

        /**
         * This setter accepts only ContextData, although the field stores any Object.
         */
        public Builder setContextData(ContextData contextData) {
            this.contextData = contextData;
            return this;
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
