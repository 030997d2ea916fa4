package core;

import o.AppErrorHandler;

/** How a screen handles an app error: a retry offer, or the error screen. */
public abstract class ErrorHandler implements AppErrorHandler {
    @Override
    public abstract void onTryAgain();

    @Override
    public abstract void onGenericError();
}
