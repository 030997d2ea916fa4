/*
 * Static helpers: one switches a group of views between VISIBLE and GONE, the others build
 * indefinite snackbars whose action runs a Runnable. The error snackbar takes its message and
 * action text from two string resources.
 */
package common;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import uk.co.ee.myee.R;

/** Visibility of several views, and the error snackbars. */
public final class UiHelper {
    private UiHelper() {
    }

    public static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            // Hidden views get GONE, so they take no layout space; a call with no views changes
            // nothing.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The generic error snackbar, whose retry runs the action. */
    public static Snackbar makeErrorSnackbar(View anchor, Runnable retry) {
        return makeActionSnackbar(anchor, anchor.getContext().getString(R.string.addonDetails_reminderError),
                anchor.getContext().getString(R.string.paymAddons_paymAddonsPhoneInsurance_claimInsuranceErrorAction), retry);
    }

    public static Snackbar makeActionSnackbar(View anchor, String message, String action, Runnable run) {
        // LENGTH_INDEFINITE keeps the bar until it is dismissed or replaced; the bar comes back
        // unshown, so the caller must call show().
        return Snackbar.make(anchor, message, Snackbar.LENGTH_INDEFINITE).setAction(action, v -> run.run());
    }
}
