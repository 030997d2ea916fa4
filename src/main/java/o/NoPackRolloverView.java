package o;

/** The no-pack page's rollover section. */
public interface NoPackRolloverView extends synchronizedMultimap {
    void cancel(RolloverInfo rollover);
}
