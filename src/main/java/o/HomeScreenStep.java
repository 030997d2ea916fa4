package o;

import android.app.Activity;
import android.content.Intent;

/**
 * The step into the home screen: takes the home arguments, then Cancellable() opens home and clears
 * the screens before it.
 */
public class HomeScreenStep extends NavigationStep {
    /** The home screen. */
    public static final String HOME = "uk.co.ee.myee.sc.ui.SpringboardL2Activity";
    private final Activity activity;
    private HomeScreenArgs args;
    private boolean abandoned;

    public HomeScreenStep(Activity activity) {
        this.activity = activity;
    }

    public void getDefaultImpl(HomeScreenArgs args) {
        this.args = args;
    }

    /** Extra values for the home screen; none is needed yet. */
    public void onTransact(Object first, Object second, Object third) {
    }

    public void Cancellable() {
        if (abandoned) {
            return;
        }
        shared.Screen screen = null;
        for (shared.Screen candidate : shared.Screen.values()) {
            if (args != null && candidate.name().equals(args.tab)) {
                screen = candidate;
            }
        }
        // the add-on page's top-up: home's top-up page, taking the amount as it asks
        Object topUpMode = args instanceof HomeAfterAddonArgs ? ((HomeAfterAddonArgs) args).getLastCustomNonConfigurationInstance : null;
        uk.co.ee.myee.home.HomeLaunch.open(activity, topUpMode != null ? shared.Screen.SPRINGBOARD_TOP_UP : screen, (java.io.Serializable) topUpMode, null);
    }

    @Override
    public void asInterface() {
        abandoned = true;
    }
}
