/*
 * Error callback that the fragment's a_ method hands to BaseError.handleError. It holds the
 * fragment, the snackbar anchor, the resources, the error and a retry listener, all fixed at
 * construction. onTryAgain builds a retry snackbar from the error's message and call-to-action
 * strings. onGenericError builds ErrorScreenParams from the same error and opens ErrorActivity.
 */
package uk.co.ee.myee.bottomtabs.postpay.planaddons;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import o.CardErrorHandler;
import o.ErrorScreenParams;

import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

final class PlanAndAddonsBottomTabFragment$4 implements CardErrorHandler {
    private PlanAndAddonsBottomTabFragment fragment;
    private View anchorView;
    private Resources resources;
    private BaseError error;
    private View.OnClickListener retryListener;

    PlanAndAddonsBottomTabFragment$4(PlanAndAddonsBottomTabFragment fragment, View view, Resources resources, BaseError baseError, View.OnClickListener onClickListener) {
        super();
        this.fragment = fragment;
        this.anchorView = view;
        this.resources = resources;
        this.error = baseError;
        this.retryListener = onClickListener;
    }

    @Override
    public final void onTryAgain() {
        // The snackbar is stored on the fragment, not only shown, so the fragment's onPause and
        // getLastCustomNonConfigurationInstance can find and dismiss it later.
        this.fragment.errorSnackbar = this.fragment.addonsStateLayout.onTransact(anchorView, this.resources.getString(this.error.getErrorMessage()), this.resources.getString(this.error.getErrorCta()), this.retryListener);
        this.fragment.errorSnackbar.show();
    }

    @Override
    public final void onGenericError() {
        Resources resources = this.fragment.getResources();
        ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(resources).Cancellable(this.error);
        ErrorScreenParams.cancel(errorBuilder.asInterface, true);
        ErrorScreenParams multimaps$AsMap = errorBuilder.asInterface;
        // ErrorActivity is started from the navigator's context, the same one the fragment uses
        // for its other screens.
        Context context = this.fragment.onTransact.onTransact_3;
        context.startActivity(ErrorActivity.Cancellable(context, multimaps$AsMap));
    }
}
