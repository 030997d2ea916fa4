package app;

/** An error handler that also hears "try again later". */
public abstract class BaseErrorHandler extends ErrorHandlerAdapter {
    public abstract void onTryAgainLater();
}
