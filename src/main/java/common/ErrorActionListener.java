package common;

import o.AppErrorScreen;

/** A screen that handles an app error itself: try again now, later, or the generic error. */
public interface ErrorActionListener extends AppErrorScreen {
    @Override
    void onTryAgain();

    @Override
    void onTryAgainLater();

    @Override
    void onGenericError();
}
