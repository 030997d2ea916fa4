/*
 * Turns a BaseError on the prepay usage page into a user action. onTryAgain shows a snackbar with
 * the error's message and action text, wired to the retry listener, and stores it on the fragment
 * so that onPause can dismiss it. onGenericError builds an error model with retry visible and
 * opens the error screen.
 */
package uk.co.ee.myee.currentusage.prepay;

import android.content.res.Resources;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import common.ErrorCallback;
import common.ErrorModel;
import common.HostActivity;

import uk.co.ee.myee.data.util.error.BaseError;

final class PrepayErrorHandler extends ErrorCallback {

    private View.OnClickListener listener;
    private PrepayCurrentUsageFragment fragment;
    private BaseError error;
    private Resources resources;

    PrepayErrorHandler(PrepayCurrentUsageFragment fragment, Resources resources,
                       BaseError error, View.OnClickListener retryListener) {
        this.fragment = fragment;
        this.resources = resources;
        this.error = error;
        listener = retryListener;
    }

    @Override
    public final void onTryAgain() {
        PrepayCurrentUsageFragment fragment = this.fragment;
        // The host activity must implement HostActivity, or this cast throws ClassCastException;
        // the message and action text are string resource ids taken from the error.
        Snackbar showErrorBar = fragment.stateLayout.showErrorBar(((HostActivity)
                fragment.getActivity()).getRootView(), resources.getString(error.getErrorMessage()),
                resources.getString(error.getErrorCta()), listener);
        fragment.errorSnackbar = showErrorBar;
    }

    @Override
    public final void onGenericError() {
        PrepayCurrentUsageFragment fragment = this.fragment;
        ErrorModel errorModel = PrepayCurrentUsageFragment.buildErrorModel(fragment, error);
        PrepayCurrentUsageFragment.openErrorScreen(fragment, errorModel);
    }
}
