package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.snackbar.Snackbar;

/** A layout that shows its tabs' content or a spinner over it, and the snackbars of its load errors. */
public class TabStateLayout extends FrameLayout {
    public final ProgressBar loadingView;

    public TabStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows or hides every child but the spinner. */
    public void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != loadingView) {
                getChildAt(i).setVisibility(visibility);
            }
        }
    }

    public Snackbar showError(View root, String message, String action, OnClickListener retry) {
        Snackbar snackbar = Snackbar.make(root != null ? root : this, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(action, retry);
        snackbar.show();
        return snackbar;
    }
}
