package o;

/** Analytics context data, as the trackers take it. */
public class FragmentManager extends AnalyticsContextData {
    FragmentManager(String channel, String subChannel, String clickstream) {
        super(channel, subChannel, clickstream);
    }
}
