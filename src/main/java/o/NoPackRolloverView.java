package o;

/** The no-pack page's rollover section. */
public interface NoPackRolloverView extends PresenterView {
    void cancel(RolloverInfo rollover);
}
