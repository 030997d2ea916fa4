package core;

import o.AppErrorScreen;

/** How a screen handles an app error: a retry offer, or the error screen. */
public abstract class ErrorHandler implements AppErrorScreen {
    @Override
    public abstract void onTryAgain();

    @Override
    public abstract void onGenericError();
}
