package common;

import o.AppErrorHandler;

/** A screen that handles an app error itself: try again now, later, or the generic error. */
public interface ErrorActionListener extends AppErrorHandler {
    @Override
    void onTryAgain();

    @Override
    void onTryAgainLater();

    @Override
    void onGenericError();
}
