package o;

/** Sends a mapped state report (cancel: the consumer). */
public final class setImportantForAutofill$onTransact {
    public static final ensureCollapseButtonView cancel = report -> ((Runnable) report).run();

    private setImportantForAutofill$onTransact() {
    }
}
