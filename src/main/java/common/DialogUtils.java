package common;

import androidx.fragment.app.FragmentManager;

/** Dialog checks. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Whether a fragment with that tag is added. */
    public static boolean isShowing(FragmentManager manager, String tag) {
        return manager.findFragmentByTag(tag) != null;
    }
}
