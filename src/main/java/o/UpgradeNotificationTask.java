package o;

/**
 * What the upgrades screen offers beside the card (the server's upgrade notifications): the
 * click-to-call dialog (onBackPressed, whose Cancellable is the screen tag of the call) with its
 * analytics name, the nearest store dialog (message, buttons, the store finder page and the action
 * of its second button), the page of the current session and a redirect, if any. A call of a
 * getLifecycle task is placed through the call presenter; other calls go through a context token.
 */
public class UpgradeNotificationTask {
    public final UpgradesAnalyticsNotification notification;
    public final TwoButtonDialogTexts clickToCall;
    public final TwoButtonDialogTexts storeFinder;
    public final String storeFinderUrl;
    public final UpgradeAction storeFinderDecline;
    public final String sessionUrl;
    public final getDefaultImpl redirect;

    public UpgradeNotificationTask(UpgradesAnalyticsNotification notification, TwoButtonDialogTexts clickToCall, TwoButtonDialogTexts storeFinder, String storeFinderUrl,
                     UpgradeAction storeFinderDecline, String sessionUrl, getDefaultImpl redirect) {
        this.notification = notification;
        this.clickToCall = clickToCall;
        this.storeFinder = storeFinder;
        this.storeFinderUrl = storeFinderUrl;
        this.storeFinderDecline = storeFinderDecline;
        this.sessionUrl = sessionUrl;
        this.redirect = redirect;
    }

    /** A task whose call goes through the call presenter (a number for the screen tag). */
    public static final class getLifecycle extends UpgradeNotificationTask {
        public getLifecycle(UpgradesAnalyticsNotification notification, TwoButtonDialogTexts clickToCall, TwoButtonDialogTexts storeFinder, String storeFinderUrl,
                            UpgradeAction storeFinderDecline, String sessionUrl, getDefaultImpl redirect) {
            super(notification, clickToCall, storeFinder, storeFinderUrl, storeFinderDecline, sessionUrl, redirect);
        }
    }

    /** A redirect to a web page (getLifecycle). */
    public static final class getDefaultImpl {
        public final String getLifecycle;

        public getDefaultImpl(String url) {
            this.getLifecycle = url;
        }
    }

    public UpgradesAnalyticsNotification getOnBackPressedDispatcher() {
        return notification;
    }

    public TwoButtonDialogTexts onBackPressed() {
        return clickToCall;
    }

    public String getDefaultViewModelProviderFactory() {
        return storeFinder.getDefaultImpl;
    }

    public String ComponentActivity() {
        return storeFinder.onTransact;
    }

    public String getLastCustomNonConfigurationInstance() {
        return storeFinder.asInterface;
    }

    public UpgradeAction onTransact() {
        return storeFinderDecline;
    }

    /** The store finder page (the notification dialog's). */
    public String ComponentActivity$3() {
        return storeFinderUrl;
    }

    /** The store finder page (the nearest store dialog's). */
    public String onStateChanged() {
        return storeFinderUrl;
    }

    public String onCreate() {
        return sessionUrl;
    }
}
