package o;

import androidx.fragment.app.FragmentManager;

/** Dialog checks. */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static boolean isShowing(FragmentManager manager, String tag) {
        return getDrawerToggleDelegate.cancel(manager, tag);
    }
}
