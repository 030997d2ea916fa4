package app;

import o.AppErrorHandler;

/** How a screen handles an app error: a retry offer, or the error screen. */
public abstract class ErrorHandlerAdapter implements AppErrorHandler {
    public abstract void onTryAgain();

    public abstract void onGenericError();
}
