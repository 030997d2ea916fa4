package o;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import uk.co.ee.myee.BuildConfig;

/** Keyboard and version helpers. */
public final class KeyboardAndSnackbarHelper {
    private KeyboardAndSnackbarHelper() {
    }

    /** The app's version name. */
    public static String onTransact() {
        return BuildConfig.VERSION_NAME;
    }

    /** Hides the keyboard. */
    public static void getDefaultImpl(Context context, View view) {
        InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the keyboard for the view. */
    public static void cancel(Context context, View view) {
        InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        input.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** An error snackbar on the anchor with a retry action. */
    public static com.google.android.material.snackbar.Snackbar getDefaultImpl(View anchor, View.OnClickListener retry) {
        return com.google.android.material.snackbar.Snackbar
                .make(anchor, uk.co.ee.myee.R.string.global_error_snackbar, com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE)
                .setAction(uk.co.ee.myee.R.string.global_error_retry, retry);
    }

    /**
     * The app error's retry snackbar on the anchor, shown in place of the one before, if any.
     */
    public static com.google.android.material.snackbar.Snackbar Cancellable(com.google.android.material.snackbar.Snackbar previous,
            uk.co.ee.myee.data.util.error.BaseError error, View anchor, View.OnClickListener retry) {
        if (previous != null && previous.isShown()) {
            previous.dismiss();
        }
        android.content.res.Resources resources = anchor.getResources();
        com.google.android.material.snackbar.Snackbar snackbar = asInterface(anchor, resources.getString(error.getErrorMessage()),
                resources.getString(error.getErrorCta()), retry);
        snackbar.show();
        return snackbar;
    }

    /** An error snackbar on the anchor with the error's message and call to action. */
    public static com.google.android.material.snackbar.Snackbar asInterface(View anchor, String message, String action, View.OnClickListener listener) {
        return com.google.android.material.snackbar.Snackbar.make(anchor, message, com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE)
                .setAction(action, listener);
    }

    /** Shows the views, or hides them (GONE). */
    public static void onTransact(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Scrolls the view into sight once laid out. */
    /** The toolbar view draws the title; the bar shows the Up arrow. */
    public static void getDefaultImpl(androidx.appcompat.app.ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static void getDefaultImpl(ScrollView scrollView, View view) {
        scrollView.post(() -> scrollView.smoothScrollTo(0, view.getBottom()));
    }

    /** Shows the bar. */
    public static void onTransact(com.google.android.material.snackbar.Snackbar bar) {
        bar.show();
    }

    /** The singular or the plural word for the count. */
    public static String cancel(int count, int singularRes, int pluralRes, android.content.res.Resources resources) {
        return resources.getString(count == 1 ? singularRes : pluralRes);
    }
}
