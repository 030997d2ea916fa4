package o;

import android.app.Activity;
import android.content.Intent;

/**
 * The step into the home screen: takes the home arguments, then Cancellable() opens home and clears
 * the screens before it.
 */
public class DefaultItemAnimator$MoveInfo extends DiffUtil {
    /** The home screen (uk/co/ee/myee/sc/ui/SpringboardL2Activity, not yet in this build). */
    public static final String HOME = "uk.co.ee.myee.sc.ui.SpringboardL2Activity";
    private final Activity activity;
    private newSetMultimap args;
    private boolean abandoned;

    public DefaultItemAnimator$MoveInfo(Activity activity) {
        this.activity = activity;
    }

    public void getDefaultImpl(newSetMultimap args) {
        this.args = args;
    }

    /** Extra values for the home screen; none is needed yet. */
    public void onTransact(Object first, Object second, Object third) {
    }

    public void Cancellable() {
        if (abandoned) {
            return;
        }
        Intent intent = new Intent().setClassName(activity, HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (args != null && args.tab != null) {
            intent.putExtra("tab", args.tab);
        }
        activity.startActivity(intent);
    }

    @Override
    public void asInterface() {
        abandoned = true;
    }
}
