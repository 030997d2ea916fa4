package o;

import androidx.appcompat.app.ActionBar;

/** Action bar set-up of the readable-name screens. */
public final class ActionBarHelper {
    private ActionBarHelper() {
    }

    /** Back arrow on, the bar's own title off (the toolbar shows it). */
    public static void setHomeEnabled(ActionBar actionBar) {
        KeyboardAndSnackbarHelper.getDefaultImpl(actionBar);
    }
}
