package o;

/** The next pack summary's rollover row. */
public interface AbstractMapBasedMultiset$MapBasedElementSet extends PresenterView {
    void Cancellable(RolloverSummary rollover);
}
