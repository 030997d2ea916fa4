package o;

/** The next pack summary's rollover row. */
public interface AbstractMapBasedMultiset$MapBasedElementSet extends synchronizedMultimap {
    void Cancellable(setCount rollover);
}
