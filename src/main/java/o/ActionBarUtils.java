package o;

import androidx.appcompat.app.ActionBar;

/** Action bar set-up. */
public final class ActionBarUtils {
    private ActionBarUtils() {
    }

    /** The up button, no title of the bar's own (the toolbar view shows it). */
    public static void enableHomeButton(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
