/*
 * Sends one analytics line per takeover event (register click, card click, page view), each
 * starting with "action".
 */
package o;

/** Takeover tracker (readable-name build). */
public class TakeoverPresenter {
    public void trackRegisterClick() {
        AnalyticsLog.send("action takeover.register");
    }

    public void trackCardClick() {
        AnalyticsLog.send("action takeover.card");
    }

    public void trackPageView() {
        AnalyticsLog.send("action takeover.pageView");
    }
}
