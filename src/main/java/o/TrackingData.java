package o;

/** Analytics context data builder (readable-name build). */
public class TrackingData {
    public String channel;
    public String clickstream;

    public AnalyticsContextData build() {
        return new AnalyticsContextEvent(channel, null, clickstream);
    }
}
