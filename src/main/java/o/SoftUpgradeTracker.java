package o;

/** Soft-upgrade dialog tracker. */
public class SoftUpgradeTracker {
    public final Events Cancellable = new Events();

    /** The dialog was shown. */
    public void getDefaultImpl() {
        AnalyticsLog.send("action softUpgrade.shown");
    }

    public void asInterface(String event) {
        AnalyticsLog.send("action " + event);
    }

    /** Event names: getDefaultImpl for update, cancel for not now. */
    public static final class Events {
        public final String getDefaultImpl = "softUpgrade.update";
        public final String cancel = "softUpgrade.notNow";
    }
}
