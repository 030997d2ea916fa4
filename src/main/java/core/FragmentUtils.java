/*
 * Looks fragments up by tag in a FragmentManager.
 */
package core;

import androidx.fragment.app.FragmentManager;

/** Fragment helpers. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /**
     * True when findFragmentByTag returns any fragment for this tag.
     */
    public static boolean isAdded(FragmentManager manager, String tag) {
        return manager.findFragmentByTag(tag) != null;
    }

    /** The same as isAdded. */
    public static boolean isFragmentAdded(FragmentManager manager, String tag) {
        return isAdded(manager, tag);
    }
}
