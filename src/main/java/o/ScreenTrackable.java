package o;

/** A screen that reports itself to analytics. */
public interface ScreenTrackable {
    void trackScreen();
}
