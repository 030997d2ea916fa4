/*
 * Turns a BaseError raised while one free-boosts section loads into UI. onGenericError opens
 * ErrorActivity with screen params built from the error, and onTryAgain shows a snackbar whose
 * action runs the section's retry Runnable. FreeBoostsFragment.handleError builds one instance per
 * failure, bound to the failing section's readShort layout, and passes it to the error's
 * handleError.
 */
package uk.co.ee.myee.boosts;

import android.content.Context;
import android.content.res.Resources;

import o.AppErrorHandler;
import o.ChargesErrorScreenParams;
import o.SnackbarRootScreen;
import o.readShort;
import o.ErrorBarRetryListener;

import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public final class FreeBoostsErrorHandler extends AppErrorHandler
{
    private readShort stateLayout;
    private FreeBoostsFragment fragment;
    private Resources resources;
    private BaseError error;
    private Runnable retryAction;
    
    FreeBoostsErrorHandler(final FreeBoostsFragment fragment, final readShort stateLayout, final Resources resources, final BaseError error, final Runnable retryAction) {
        this.fragment = fragment;
        this.stateLayout = stateLayout;
        this.resources = resources;
        this.error = error;
        this.retryAction = retryAction;
    }
    
    @Override
    public final void onGenericError() {
        // The params are read from the builder's getDefaultImpl field only after the static
        // getDefaultImpl(…, true) call has been made on it, and the Context comes from the
        // fragment's contextHolder rather than from the fragment itself.
        final ChargesErrorScreenParams.getDefaultImpl errorBuilder = new ChargesErrorScreenParams.getDefaultImpl(this.resources).getDefaultImpl(this.error);
        ChargesErrorScreenParams.getDefaultImpl(errorBuilder.getDefaultImpl, true);
        final ChargesErrorScreenParams errorModel = errorBuilder.getDefaultImpl;
        final Context context = this.fragment.contextHolder.cancel;
        context.startActivity(ErrorActivity.asInterface(context, errorModel));
    }
    
    @Override
    public final void onTryAgain() {
        // The message and action label are string resources taken from the error, and the snackbar
        // is created through this handler's readShort layout with the activity's getDefaultImpl()
        // value.
        final FreeBoostsFragment fragment = this.fragment;
        // The snackbar is kept on the fragment so that onPause can dismiss it; the host activity
        // must be a SnackbarRootScreen and still attached.
        fragment.errorSnackbar = this.stateLayout.asInterface(((SnackbarRootScreen)fragment.getActivity()).getDefaultImpl(), this.resources.getString(this.error.getErrorMessage()), this.resources.getString(this.error.getErrorCta()), new ErrorBarRetryListener(this.retryAction));
    }

    public static void runRetryAction(final Runnable retryAction) {
        retryAction.run();
    }
}
