package o;

/** An analytics event of the readable-name build: channel and clickstream, built by its Builder. */
public final class AnalyticsEvent {
    private AnalyticsEvent() {
    }

    public static final class Builder {
        public String channel;
        public String clickstream;

        /** The channel (the postpay add-on pages' name). */
        public Builder getDefaultImpl(String channel) {
            this.channel = channel;
            return this;
        }

        public AnalyticsContextData asInterface() {
            return build();
        }

        public AnalyticsContextData build() {
            return new AnalyticsContextEvent(channel, null, clickstream);
        }
    }
}
