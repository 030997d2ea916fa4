package common;

import o.AppErrorScreen;

/** How a screen handles an app error: a retry offer, or the error screen. */
public abstract class ErrorCallback implements AppErrorScreen {
    /** The load whose error is being handed to a view, set by the presenter while it does so. */
    static final ThreadLocal<Runnable> LOAD = new ThreadLocal<>();
    /** Runs the load of this error again. */
    final Runnable retry = LOAD.get();

    public abstract void onTryAgain();

    public abstract void onGenericError();
}
