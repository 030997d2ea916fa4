package o;

/** Hears a tap on the list row at a position. */
public interface RowTapListener {
    void Cancellable(int position);
}
