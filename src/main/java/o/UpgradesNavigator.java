package o;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Navigator of the your-upgrades screen: opens its pages and reports what the user does there to analytics. */
public class UpgradesNavigator {
    private final Activity activity;
    /** The click-to-call bar's report, once it was sent for this screen. */
    public UpgradesClickToCallShownReport onTransact;

    public UpgradesNavigator(Activity activity) {
        this.activity = activity;
    }

    private void open(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The click-to-call bar shows for the first time: report it. */
    public void cancel(UpgradesClickToCallShownReport shown) {
        onTransact = shown;
        shown.run();
    }

    /** The click-to-call bar shows again: it was reported already. */
    public void Cancellable(UpgradesClickToCallShownReport shown) {
        onTransact = shown;
    }

    /** A notification dialog shows. */
    public void onTransact(UpgradesAnalyticsNotification notification) {
        AnalyticsLog.send("state upgrades.notification.shown " + notification.name);
    }

    /** A notification dialog's first button. */
    public void asInterface(UpgradesAnalyticsNotification notification) {
        AnalyticsLog.send("action upgrades.notification.accepted " + notification.name);
    }

    /** A notification dialog's second button. */
    public void getDefaultImpl(UpgradesAnalyticsNotification notification) {
        AnalyticsLog.send("action upgrades.notification.dismissed " + notification.name);
    }

    /** The nearest store dialog's second button: its action's page. */
    public void cancel(String label, String url) {
        AnalyticsLog.send("action upgrades.storeFinder.declined " + label);
        open(url);
    }

    /** The store finder page. */
    public void cancel(String url) {
        AnalyticsLog.send("action upgrades.storeFinder " + url);
        open(url);
    }

    /** A redirect's page opens. */
    public void getDefaultImpl(String url) {
        AnalyticsLog.send("action upgrades.redirect " + url);
    }

    /** A redirect was declined. */
    public void Cancellable() {
        AnalyticsLog.send("action upgrades.redirect.declined");
    }

    /** The upgrade now action: its page. */
    public void onTransact(String action, String url, String page) {
        AnalyticsLog.send("action " + action + " page " + page);
        open(url);
    }

    /** Another upgrade action, which opens its screen's page. */
    public void getDefaultImpl(String action, String url, String screen, String page) {
        AnalyticsLog.send("action " + action + " screen " + screen + " page " + page);
        open(url);
    }

    /** The early upgrade's explanation. */
    public void getLastCustomNonConfigurationInstance() {
        AnalyticsLog.send("action upgrades.earlyUpgrade.info");
    }

    /** The any-time upgrade's explanation. */
    public void getLifecycle() {
        AnalyticsLog.send("action upgrades.anytimeUpgrade.info");
    }

    /** The contact options were opened. */
    public void contactOptionsExpanded() {
        AnalyticsLog.send("action upgrades.contactOptions.expanded");
    }
}
