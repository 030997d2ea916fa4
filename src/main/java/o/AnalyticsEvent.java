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

        public dispatchOnFragmentSaveInstanceState asInterface() {
            return build();
        }

        public dispatchOnFragmentSaveInstanceState build() {
            return new FragmentManager(channel, null, clickstream);
        }
    }
}
