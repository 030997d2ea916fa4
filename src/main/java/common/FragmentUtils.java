package common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** Whether a fragment under the tag is added and shown. */
    public static boolean isShowing(FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        return fragment != null && fragment.isAdded();
    }
}
