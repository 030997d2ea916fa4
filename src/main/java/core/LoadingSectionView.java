package core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A section that shows a spinner (loadingView) in place of its content while it loads. */
public class LoadingSectionView extends FrameLayout {
    public final View loadingView;

    public LoadingSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    /** Shows or hides the content (every child but the spinner). */
    public void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != loadingView) {
                getChildAt(i).setVisibility(visibility);
            }
        }
    }
}
