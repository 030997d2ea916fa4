package app;

import androidx.appcompat.app.ActionBar;

/** Sets up a screen's action bar (back arrow, the toolbar shows its own title). */
public final class ToolbarUtils {
    private ToolbarUtils() {
    }

    public static void setupActionBar(ActionBar actionBar) {
        ActionBarHelper.setUp(actionBar);
    }
}
