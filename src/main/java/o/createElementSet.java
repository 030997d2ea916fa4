package o;

/** The no-pack page's rollover section. */
public interface createElementSet extends synchronizedMultimap {
    void cancel(RolloverInfo rollover);
}
