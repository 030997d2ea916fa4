package o;

/** A screen that shows (onCreate) and hides (asInterface) a progress indicator. */
public interface ProgressIndicatorScreen {
    void onCreate();

    void asInterface();
}
