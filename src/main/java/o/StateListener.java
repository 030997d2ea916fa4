package o;

/** Hears a list's state: 0 empty, 1 with items. */
public interface StateListener {
    void onStateChanged(int state);
}
