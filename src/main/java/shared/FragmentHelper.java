package shared;

/** Fragment lookups. */
public class FragmentHelper {
    /** Whether a fragment is added under the tag. */
    public static boolean hasFragment(androidx.fragment.app.FragmentManager manager, String tag) {
        return manager.findFragmentByTag(tag) != null;
    }
}
