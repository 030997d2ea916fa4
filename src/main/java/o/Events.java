/*
 * Analytics context data plus an optional map of extra key/value pairs. Because the constructor is
 * package-private, callers outside the package go through the mutable Builder.
 */
package o;

import java.util.Map;

/** Analytics data of one page state, with the extra context data the page adds (readable-name build). */
public class Events extends AnalyticsContextData {
    public final Map<String, String> additionalContextData;

    /**
     * Keeps the given map reference as is, so later changes to that map show in this object.
     */
    Events(String channel, String subChannel, String clickstream, Map<String, String> additionalContextData) {
        super(channel, subChannel, clickstream);
        this.additionalContextData = additionalContextData;
    }

    @Override
    public String toString() {
        // With no map the text equals the superclass's. Otherwise a space and the map follow, e.g.
        // the base text then " {page=plan}".
        return super.toString() + (additionalContextData == null ? "" : " " + additionalContextData);
    }

    public static class Builder {
        public String channel;
        public String subChannel;
        public String clickstream;
        public Map<String, String> additionalContextData;

        public Events build() {
            return new Events(channel, subChannel, clickstream, additionalContextData);
        }
    }
}
