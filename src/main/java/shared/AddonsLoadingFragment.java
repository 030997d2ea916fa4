/*
 * Builds its spinner page in code rather than from a layout: a new frame holding a single progress
 * bar.
 */
package shared;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/** The buy flow's first page while its add-ons load: a spinner. */
public class AddonsLoadingFragment extends Fragment {
    public static AddonsLoadingFragment newInstance() {
        return new AddonsLoadingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Frame and bar take the inflater's context, so they use the host screen's theme. The bar
        // keeps its natural size and is centred both ways.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(new ProgressBar(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }
}
