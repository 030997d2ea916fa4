package common;

import androidx.fragment.app.Fragment;

/** Whether a fragment can still take results (added, not finishing). */
public class FragmentLifecycleHelper {
    public boolean isActive(Fragment fragment) {
        return fragment.isAdded() && fragment.getActivity() != null && !fragment.requireActivity().isFinishing();
    }
}
