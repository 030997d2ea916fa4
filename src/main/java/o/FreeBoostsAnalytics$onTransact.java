package o;

/** Sends a mapped state report (cancel: the consumer). */
public final class FreeBoostsAnalytics$onTransact {
    public static final ensureCollapseButtonView cancel = report -> ((Runnable) report).run();

    private FreeBoostsAnalytics$onTransact() {
    }
}
