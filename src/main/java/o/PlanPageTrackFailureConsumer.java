/*
 * Forwards a page-tracking error to the page analytics, which logs it as a warning under the
 * PostpayPlanFragment logger.
 */
package o;

/** Logs a failed page tracking. */
public final class PlanPageTrackFailureConsumer implements io.reactivex.functions.Consumer<Throwable> {
    private final PlanPageStateAnalytics model;

    public PlanPageTrackFailureConsumer(PlanPageStateAnalytics model) {
        this.model = model;
    }

    @Override
    public void accept(Throwable error) {
        model.failed(error);
    }
}
