package o;

/** How a screen handles an app error (BaseError.handleError calls it): retry, or the generic error. */
public abstract class AppErrorHandler implements AppErrorScreen {
    @Override
    public abstract void onTryAgain();
}
