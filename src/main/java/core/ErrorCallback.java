package core;

/**
 * How a screen of this build handles an app error: a retry offer, or the error screen. It keeps the
 * load that failed (the presenter sets it while handing the error over), for the retry.
 */
public abstract class ErrorCallback extends shared.ErrorCallback {
    static final ThreadLocal<Runnable> LOAD = new ThreadLocal<>();
    private final Runnable retry = LOAD.get();

    /** Runs the failed load again. */
    public void retry() {
        if (retry != null) {
            retry.run();
        }
    }
}
