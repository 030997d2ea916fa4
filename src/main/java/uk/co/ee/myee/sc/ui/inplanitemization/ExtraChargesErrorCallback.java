/*
 * Reacts to one BaseError raised while extra charges load, holding the activity, its resources and
 * the error. ExtraChargesGroupsActivity's showError passes a new instance to
 * BaseError.handleError, which picks the callback to run. onTryAgain shows an in-place retry
 * snackbar on the activity's loading layout. onGenericError opens a closeable full-screen error
 * page.
 */
package uk.co.ee.myee.sc.ui.inplanitemization;

import android.content.Context;
import android.content.res.Resources;

import shared.ErrorDetails;
import shared.ErrorHandler;
import shared.RetryClickListener;

import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public final class ExtraChargesErrorCallback extends ErrorHandler {
    private ExtraChargesGroupsActivity activity;
    private Resources resources;
    private BaseError error;

    ExtraChargesErrorCallback(ExtraChargesGroupsActivity activity, Resources resources, BaseError error) {
        this.activity = activity;
        this.resources = resources;
        this.error = error;
    }

    @Override
    public final void onTryAgain() {
        // show the error with a retry action
        activity.snackbar = activity.extraChargesLayout.showError(activity.rootLayout,
                resources.getString(error.getErrorMessage()),
                resources.getString(error.getErrorCta()),
                new RetryClickListener(activity));
    }

    /**
     * Reloads through the activity's refreshData, which checks connectivity before requesting
     * charges.
     */
    public static void refreshActivity(ExtraChargesGroupsActivity activity) {
        activity.refreshData();
    }


    @Override
    public final void onGenericError() {
        // The details come from this error and are marked closeable; ErrorActivity is then started
        // from the context held by the activity's hostHolder.
        ErrorDetails.Builder builder = new ErrorDetails.Builder(resources).withError(error);
        ErrorDetails.setCloseable(builder.details, true);
        ErrorDetails dto = builder.details;
        Context host = activity.hostHolder.activity;
        host.startActivity(ErrorActivity.createIntent(host, dto));
    }
}
