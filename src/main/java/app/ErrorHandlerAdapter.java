package app;

import o.AppErrorScreen;

/** How a screen handles an app error: a retry offer, or the error screen. */
public abstract class ErrorHandlerAdapter implements AppErrorScreen {
    public abstract void onTryAgain();

    public abstract void onGenericError();
}
