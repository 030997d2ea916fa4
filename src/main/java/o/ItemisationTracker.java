package o;

/** Reports the itemised charges a user looks at: texts, calls or another category. */
public class ItemisationTracker {
    /** Texts' itemisation shown. */
    public void Cancellable() {
        AnalyticsLog.send("itemisation shown texts");
    }

    /** Calls' itemisation shown. */
    public void getDefaultImpl() {
        AnalyticsLog.send("itemisation shown calls");
    }

    public void onTransact(String category) {
        AnalyticsLog.send("itemisation shown " + category);
    }

    /** Texts' itemisation asked for. */
    public void initViewTreeOwners() {
        AnalyticsLog.send("itemisation opened texts");
    }

    /** Calls' itemisation asked for. */
    public void onTransact() {
        AnalyticsLog.send("itemisation opened calls");
    }

    public void Cancellable(String category) {
        AnalyticsLog.send("itemisation opened " + category);
    }
}
