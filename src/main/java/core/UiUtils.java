package core;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.snackbar.Snackbar;

import uk.co.ee.myee.R;

/** Screen helpers of this build. */
public final class UiUtils {
    private UiUtils() {
    }

    /** The toolbar view draws the title; the bar shows the Up arrow. */
    public static void setUpActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** An error snackbar that stays until dismissed, with a retry action. */
    public static Snackbar makeSnackbar(View root, SnackbarModel model) {
        return Snackbar.make(root, model.message(), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.settings_notificationsSettings_ctaRetry, v -> model.retry());
    }
}
