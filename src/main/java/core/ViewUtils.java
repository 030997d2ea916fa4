package core;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import uk.co.ee.myee.data.util.error.BaseError;

/** Snackbars for load errors, and visibility of views. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows the error's message with its retry action, in place of the snackbar shown before. */
    public static Snackbar showErrorSnackbar(Snackbar shown, BaseError error, View view, View.OnClickListener retry) {
        if (shown != null && shown.isShown()) {
            shown.dismiss();
        }
        if (view == null) {
            return null;
        }
        Snackbar snackbar = Snackbar.make(view, error.getErrorMessage(), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(error.getErrorCta(), retry);
        snackbar.show();
        return snackbar;
    }

    public static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
