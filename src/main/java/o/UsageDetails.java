/*
 * Holds a usage page's analytics fields, which are set on a Builder and flattened into one string
 * at construction that toString returns.
 */
package o;

/** Analytics data of a usage page: channel, sub-channel, clickstream and extra context. */
public class UsageDetails {
    private final String text;

    protected UsageDetails(Builder builder) {
        // Context data is appended only when set; e.g. channel a, subChannel b, clickstream c and
        // no context give " channel=a subChannel=b clickstream=c".
        text = " channel=" + builder.channel + " subChannel=" + builder.subChannel + " clickstream=" + builder.clickstream
                + (builder.contextData == null ? "" : " " + builder.contextData.values);
    }

    @Override
    public String toString() {
        return text;
    }

    public static class Builder {
        public String channel;
        public String subChannel;
        public String clickstream;
        public ContextData contextData;

        public UsageDetails build() {
            return new UsageDetails(this);
        }
    }
}
