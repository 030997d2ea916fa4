package app;

import androidx.appcompat.app.ActionBar;

/** Sets up a screen's action bar: back arrow, no default title (the toolbar shows its own). */
public final class ActionBarHelper {
    private ActionBarHelper() {
    }

    public static void setUp(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
