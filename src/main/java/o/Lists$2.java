package o;

/** A screen that shows (onCreate) and hides (asInterface) a progress indicator. */
public interface Lists$2 {
    void onCreate();

    void asInterface();
}
