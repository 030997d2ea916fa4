/*
 * Sends a screen's analytics states: a caller takes an Event from eventBuilderProvider, sets its
 * channel, sub-channel and clickstream, then passes it with a string resource to trackState, which
 * logs the resolved state name followed by the event's text.
 */
package o;

import android.content.Context;

/** Sends a screen's analytics states. */
public class AnalyticsTrackerImpl {
    /** An event under way. */
    public static final class Event {
        private String channel;
        private String subChannel;
        private String clickstream;

        public Event channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Event subChannel(String subChannel) {
            this.subChannel = subChannel;
            return this;
        }

        public Event clickstream(String clickstream) {
            this.clickstream = clickstream;
            return this;
        }

        /**
         * Returns the same object, so the values set by the chained setters are what trackState
         * prints; a field left unset prints as "null".
         */
        public Event build() {
            return this;
        }

        @Override
        public String toString() {
            return " channel=" + channel + " subChannel=" + subChannel + " clickstream=" + clickstream;
        }
    }

    public final javax.inject.Provider<Event> eventBuilderProvider = Event::new;
    private final Context context;

    public AnalyticsTrackerImpl(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public void trackState(int stateRes, Event event) {
        AnalyticsLog.send("state " + getString(stateRes) + event);
    }
}
