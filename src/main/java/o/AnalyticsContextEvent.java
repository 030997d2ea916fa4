package o;

/** Analytics context data, as the trackers take it. */
public class AnalyticsContextEvent extends AnalyticsContextData {
    AnalyticsContextEvent(String channel, String subChannel, String clickstream) {
        super(channel, subChannel, clickstream);
    }
}
