/*
 * Turns page, state and action calls into text lines for AnalyticsLog.send, reading page and state
 * names from string resources through the application context. Page and state lines append the
 * data's toString(), or nothing when the data is null; action and link methods send fixed texts or
 * the given URL. It also hands out providers that build a new TrackingData or builder on each get,
 * and its nested Builder makes Data that carries an extra context map.
 */
package o;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/** PIN prompt tracker (readable-name build). */
public class Analytics {
    public final javax.inject.Provider<TrackingData> trackingProvider = TrackingData::new;
    private final Context context;

    public Analytics(Context context) {
        // The application context is kept so the tracker holds no activity; getString needs only
        // resources.
        this.context = context.getApplicationContext();
    }

    public final javax.inject.Provider<AnalyticsEvent.Builder> analyticsHelpProvider = AnalyticsEvent.Builder::new;

    public String getString(int stringRes) {
        return context.getString(stringRes);
    }

    /** Reports the page named by the string resource. */
    public void trackPage(int pageRes, AnalyticsContextData data) {
        // Example: a page resource reading "Top up" with null data sends "page Top up"; with data,
        // the data's text follows directly, and AnalyticsContextData's text starts with its own
        // space.
        AnalyticsLog.send("page " + context.getString(pageRes) + (data == null ? "" : data.toString()));
    }

    public String resolveString(int stringRes) {
        return context.getString(stringRes);
    }

    public void trackEvent(int stateRes, AnalyticsContextData data) {
        AnalyticsLog.send("state " + context.getString(stateRes) + (data == null ? "" : data.toString()));
    }

    public void trackSetupClick() {
        AnalyticsLog.send("action pinPrompt.setup");
    }

    public void trackDeclineClick() {
        AnalyticsLog.send("action pinPrompt.decline");
    }

    public final javax.inject.Provider<Events.Builder> builderProvider = Events.Builder::new;

    /** Context data that tells who the user is to the account. */
    public Map<String, String> contextDataFor(PageType pageType) {
        // The value is the enum constant's name(), so a constant X gives {userType=X}; the
        // returned map cannot be changed.
        return Collections.singletonMap("userType", pageType.name());
    }

    public void trackState(int stateRes, Events data) {
        // Events must be an AnalyticsContextData for this call to compile, so the sent line has
        // the same form as trackEvent's.
        trackEvent(stateRes, data);
    }

    public void trackLogout() {
        AnalyticsLog.send("action logout");
    }

    public void trackAddMobileShown() {
        AnalyticsLog.send("action homeBroadband.addMobile.shown");
    }

    public void trackAddMobileCancel() {
        AnalyticsLog.send("action homeBroadband.addMobile.cancel");
    }

    public void trackAddMobileLink(String url) {
        AnalyticsLog.send("link " + url);
    }

    public void trackBroadbandShown() {
        AnalyticsLog.send("action homeBroadband.manage.shown");
    }

    public void trackBroadbandCancel() {
        AnalyticsLog.send("action homeBroadband.manage.cancel");
    }

    public void trackBroadbandLink(String url) {
        AnalyticsLog.send("link " + url);
    }

    /** Analytics data of one page state, with the page's extra context data. */
    public static class Data extends AnalyticsContextData {
        public final java.util.AbstractMap<String, String> additionalContextDataIn;

        Data(String channel, String subChannel, String clickstream, java.util.AbstractMap<String, String> additionalContextDataIn) {
            super(channel, subChannel, clickstream);
            this.additionalContextDataIn = additionalContextDataIn;
        }

        @Override
        public String toString() {
            // Appends the extra map after the base fields with a space, e.g. " channel=c {k=v}"; a
            // null map adds nothing.
            return super.toString() + (additionalContextDataIn == null ? "" : " " + additionalContextDataIn);
        }
    }

    public static class Builder {
        public String channel;
        public String subChannel;
        public String clickstream;
        public java.util.AbstractMap<String, String> additionalContextDataIn;

        public Data build() {
            // Each call builds a new Data from the fields as they are now; the map reference is
            // passed on as is.
            return new Data(channel, subChannel, clickstream, additionalContextDataIn);
        }
    }
}
