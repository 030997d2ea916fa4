package o;

/** The next pack summary's rollover row. */
public interface RolloverSummaryView extends PresenterView {
    void Cancellable(RolloverSummary rollover);
}
