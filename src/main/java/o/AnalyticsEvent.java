package o;

/** An analytics event of the readable-name build: channel and clickstream, built by its Builder. */
public final class AnalyticsEvent {
    private AnalyticsEvent() {
    }

    public static final class Builder {
        public String channel;
        public String clickstream;

        public dispatchOnFragmentSaveInstanceState build() {
            return new FragmentManager(channel, null, clickstream);
        }
    }
}
