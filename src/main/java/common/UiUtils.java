package common;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.snackbar.Snackbar;

/** Screen helpers: the action bar and the refresh bar. */
public final class UiUtils {
    private UiUtils() {
    }

    public static void setUpActionBar(ActionBar actionBar) {
        core.UiUtils.setUpActionBar(actionBar);
    }

    /** A bar that stays until dismissed, with its message and a try-again action. */
    public static Snackbar makeRefreshBar(View root, String info, String cta, View.OnClickListener listener) {
        return Snackbar.make(root, info, Snackbar.LENGTH_INDEFINITE).setAction(cta, listener);
    }
}
