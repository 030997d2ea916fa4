package shared;

import androidx.appcompat.app.ActionBar;

/** Styles a screen's action bar: the toolbar view draws the title, the bar shows only the Up arrow. */
public final class ActionBarStyler {
    private ActionBarStyler() {
    }

    public static void style(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
