package o;

/** The analytics' failure to read the stamps or boosts: logged, the page goes on. */
public final class setImportantForAutofill$getDefaultImpl implements ensureCollapseButtonView {
    private final setImportantForAutofill analytics;

    public setImportantForAutofill$getDefaultImpl(setImportantForAutofill analytics) {
        this.analytics = analytics;
    }

    @Override
    public void accept(Object error) {
        setImportantForAutofill.LOG.warn("No state report for " + analytics.getClass().getSimpleName(), (Throwable) error);
    }
}
