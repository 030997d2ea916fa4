package o;

/** The analytics' failure to read the stamps or boosts: logged, the page goes on. */
public final class FreeBoostsAnalytics$getDefaultImpl implements ensureCollapseButtonView {
    private final FreeBoostsAnalytics analytics;

    public FreeBoostsAnalytics$getDefaultImpl(FreeBoostsAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void accept(Object error) {
        FreeBoostsAnalytics.LOG.warn("No state report for " + analytics.getClass().getSimpleName(), (Throwable) error);
    }
}
