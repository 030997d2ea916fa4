package o;

import androidx.fragment.app.FragmentManager;

/** Dialog checks. */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static boolean isShowing(FragmentManager manager, String tag) {
        return getDrawerToggleDelegate.cancel(manager, tag);
    }

    /** Same as isShowing (the name the readable-name screens use). */
    public static boolean isDialogShowing(FragmentManager manager, String tag) {
        return isShowing(manager, tag);
    }
}
