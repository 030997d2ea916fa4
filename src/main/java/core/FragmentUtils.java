package core;

import androidx.fragment.app.FragmentManager;

/** Fragment helpers. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static boolean isAdded(FragmentManager manager, String tag) {
        return manager.findFragmentByTag(tag) != null;
    }
}
