package o;

/** How a screen handles an app error: a retry offer, or the error screen. */
public abstract class ErrorHandler implements AppErrorScreen {
    /** The load whose error is being handed to a view, set by the presenter while it does so. */
    static final ThreadLocal<Runnable> RETRY = new ThreadLocal<>();
    /** Runs the load of this error again. */
    final Runnable retry = RETRY.get();

    @Override
    public abstract void onTryAgain();

    @Override
    public abstract void onGenericError();
}
