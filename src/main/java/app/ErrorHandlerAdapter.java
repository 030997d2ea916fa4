package app;

import o.SavedStateRegistryOwner;

/** How a screen handles an app error: a retry offer, or the error screen. */
public abstract class ErrorHandlerAdapter implements SavedStateRegistryOwner {
    public abstract void onTryAgain();

    public abstract void onGenericError();
}
