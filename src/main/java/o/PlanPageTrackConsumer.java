/*
 * Forwards each string it receives to the page analytics' track, which records it as an analytics
 * action.
 */
package o;

/** Tracks the page. */
public final class PlanPageTrackConsumer implements io.reactivex.functions.Consumer<String> {
    private final PlanPageStateAnalytics model;

    public PlanPageTrackConsumer(PlanPageStateAnalytics model) {
        this.model = model;
    }

    @Override
    public void accept(String event) {
        model.track(event);
    }
}
