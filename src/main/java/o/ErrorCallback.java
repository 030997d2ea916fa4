package o;

/** How the pack categories handle an app error: a retry offer, or the error screen; it keeps the load that failed. */
public abstract class ErrorCallback implements AppErrorScreen {
    static final ThreadLocal<Runnable> LOAD = new ThreadLocal<>();
    final Runnable retry = LOAD.get();

    public abstract void onTryAgain();

    public abstract void onGenericError();
}
