/*
 * Looks up fragments by tag: a fragment counts as showing whenever the manager can find one with
 * that tag.
 */
package o;

import androidx.fragment.app.FragmentManager;

/** Fragment lookups. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static boolean isFragmentShowing(FragmentManager manager, String tag) {
        return manager.findFragmentByTag(tag) != null;
    }
}
