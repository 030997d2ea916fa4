package o;

import androidx.fragment.app.Fragment;

/** Whether a fragment can still take results (added, not finishing). */
public class FragmentHelper {
    public boolean isActive(Fragment fragment) {
        return fragment.isAdded() && !fragment.requireActivity().isFinishing();
    }
}
