package o;

import androidx.appcompat.app.ActionBar;

/** Sets up a screen's action bar: back arrow; the toolbar shows its own title. */
public final class ScreenViewSetup {
    private ScreenViewSetup() {
    }

    public static void asInterface(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /** Shows the views, or hides them (gone) when show is false. */
    public static void asInterface(boolean show, android.view.View... views) {
        for (android.view.View view : views) {
            view.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
