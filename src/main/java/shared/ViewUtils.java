/*
 * Gathers static view helpers: required-view lookups and casts that pass straight to ButterKnife's
 * Utils, an indefinite error snackbar with a retry action, keyboard open and close, and bulk
 * visibility changes. The snackbar helper returns the bar it shows, so the caller can pass it back
 * as earlier next time.
 */
package shared;

import android.view.View;

import butterknife.internal.Utils;

/** View lookups of the readable-name bindings; hands on to ButterKnife's Utils. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }

    /** Shows an app error's retry bar in the view; the earlier bar, if any, goes. */
    public static com.google.android.material.snackbar.Snackbar showErrorSnackbar(com.google.android.material.snackbar.Snackbar earlier,
            uk.co.ee.myee.data.util.error.BaseError error, View view, View.OnClickListener retry, String tag) {
        // Dismissing the previous bar first makes repeated errors replace the bar rather than
        // stack; null means no bar was shown yet.
        if (earlier != null) {
            earlier.dismiss();
        }
        android.content.res.Resources resources = view.getResources();
        // The message and the action label are string resource ids taken from the error;
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed or its action is tapped.
        com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar
                .make(view, resources.getString(error.getErrorMessage()), com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE)
                .setAction(resources.getString(error.getErrorCta()), retry);
        snackbar.show();
        return snackbar;
    }

    /** Shows the bar. */
    public static void showSnackbar(com.google.android.material.snackbar.Snackbar snackbar) {
        snackbar.show();
    }

    /** Closes the keyboard. */
    public static void hideKeyboard(android.content.Context context, View view) {
        ((android.view.inputmethod.InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Focuses the field and opens the keyboard. */
    public static void showKeyboard(android.content.Context context, View view) {
        // Focus comes first because the input method opens for the focused view; SHOW_IMPLICIT
        // lets the system decline the request.
        view.requestFocus();
        ((android.view.inputmethod.InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

    /** Shows or hides the views. */
    public static void setVisible(boolean visible, View[] views) {
        for (View view : views) {
            // Hidden views use GONE, so they give up their layout space as well as their drawing.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }
}
