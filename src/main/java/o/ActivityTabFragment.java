/*
 * A fragment whose whole view is a blank FrameLayout, and newInstance gives it no arguments.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** The top-up and balance screen's activity tab: an empty page. */
public class ActivityTabFragment extends Fragment {
    public static ActivityTabFragment newInstance() {
        return new ActivityTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated and the frame is not attached to the container here. The fragment
        // manager adds the returned view itself.
        return new FrameLayout(inflater.getContext());
    }
}
