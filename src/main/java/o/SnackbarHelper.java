package o;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import uk.co.ee.myee.data.util.error.BaseError;

/** Error bars: an app error's message with its retry action, in place of the bar shown before. */
public final class SnackbarHelper {
    private SnackbarHelper() {
    }

    public static Snackbar showError(Snackbar shown, BaseError error, View view, View.OnClickListener retry) {
        return shared.ViewUtils.showErrorSnackbar(shown, error, view, retry, null);
    }
}
