package o;

/**
 * The screen an app error is handled on: each error calls the handling its kind needs. A screen
 * without its own retry handling shows the generic error for the retry kinds too.
 */
public interface AppErrorScreen {
    void onGenericError();

    default void onTryAgain() {
        onGenericError();
    }

    default void onTryAgainLater() {
        onGenericError();
    }
}
