/*
 * Error handler that the groups screen's failure callback creates for a single BaseError and
 * passes to that error's handleError. It keeps the screen, its resources and the error, and
 * answers one of two overrides: onTryAgain shows a snackbar on the screen, and onGenericError
 * opens the full-screen error activity. A static helper reloads the screen's groups.
 */
package uk.co.ee.myee.bills.charges.extra.groups;

import android.content.Context;
import android.content.res.Resources;

import o.AppErrorHandler;
import o.ChargesErrorScreenParams;
import o.of;

import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public final class ExtraChargesGroupsActivity$Cancellable$4 extends AppErrorHandler {
    private ExtraChargesGroupsActivity activity;
    private Resources resources;
    private BaseError error;

    ExtraChargesGroupsActivity$Cancellable$4(ExtraChargesGroupsActivity activity, Resources resources, BaseError error) {
        this.activity = activity;
        this.resources = resources;
        this.error = error;
    }

    @Override
    public final void onTryAgain() {
        // The snackbar is stored on the activity so that the activity's onPause can dismiss it.
        // The error supplies string resource ids for the message and the action label, and they
        // are resolved here through the screen's resources.
        activity.snackbar = activity.extraChargesLayout.asInterface(activity.rootLayout,
                resources.getString(error.getErrorMessage()),
                resources.getString(error.getErrorCta()),
                new of(activity));
    }

    // Reloads the groups; reachable from outside this package.
    public static void Cancellable(ExtraChargesGroupsActivity activity) {
        activity.loadGroups();
    }

    @Override
    public final void onGenericError() {
        // Builds the error screen parameters from this error and sets a true flag on them. It then
        // starts ErrorActivity from the activity held by the screen's context holder, not from the
        // handler itself.
        ChargesErrorScreenParams.getDefaultImpl errorBuilder = new ChargesErrorScreenParams.getDefaultImpl(resources)
                .getDefaultImpl(error);
        ChargesErrorScreenParams.getDefaultImpl(errorBuilder.getDefaultImpl, true);
        ChargesErrorScreenParams errorData = errorBuilder.getDefaultImpl;
        Context context = activity.contextHolder.cancel;
        context.startActivity(ErrorActivity.asInterface(context, errorData));
    }
}
