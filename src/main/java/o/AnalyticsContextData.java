package o;

/** Analytics context data of one event: channel, sub-channel and clickstream. */
public class AnalyticsContextData implements TrackingEvent {
    public final String channel;
    public final String subChannel;
    public final String clickstream;
    /** Extra key and value pairs of the event. */
    public java.util.Map<String, String> contextData;

    AnalyticsContextData(String channel, String subChannel, String clickstream) {
        this.channel = channel;
        this.subChannel = subChannel;
        this.clickstream = clickstream;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        if (channel != null) {
            text.append(" channel=").append(channel);
        }
        if (subChannel != null) {
            text.append(" subChannel=").append(subChannel);
        }
        if (clickstream != null) {
            text.append(" clickstream=").append(clickstream);
        }
        if (contextData != null) {
            text.append(" data=").append(contextData);
        }
        return text.toString();
    }

    /** Builder: getDefaultImpl is the channel, getLastCustomNonConfigurationInstance the sub-channel, cancel the clickstream. */
    public static class onTransact {
        public String getDefaultImpl;
        public String getLastCustomNonConfigurationInstance;
        public String cancel;
        /** Extra key and value pairs. */
        public java.util.Map<String, String> asInterface;

        public AnalyticsContextEvent asInterface() {
            AnalyticsContextEvent event = new AnalyticsContextEvent(getDefaultImpl, getLastCustomNonConfigurationInstance, cancel);
            event.contextData = asInterface;
            return event;
        }
    }
}
