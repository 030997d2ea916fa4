package o;

/** Hears a tap on the list row at a position. */
public interface MapMaker$1 {
    void Cancellable(int position);
}
