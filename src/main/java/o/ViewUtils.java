package o;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

/** Screen helpers of the logging-in settings. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The toolbar view draws the title; the bar shows the Up arrow. */
    public static void configureActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Before the next step: hides the keyboard the PIN entry opened and empties the container. */
    public static void clearContainer(Activity activity, ViewGroup container) {
        KeyboardAndSnackbarHelper.getDefaultImpl(activity, container);
        container.removeAllViews();
    }
}
