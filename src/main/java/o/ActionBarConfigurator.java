package o;

import androidx.appcompat.app.ActionBar;

/** Sets up a screen's action bar: back arrow; the toolbar shows its own title. */
public final class ActionBarConfigurator {
    private ActionBarConfigurator() {
    }

    public static void configure(ActionBar actionBar) {
        ScreenViewSetup.asInterface(actionBar);
    }
}
