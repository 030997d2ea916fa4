package common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.snackbar.Snackbar;

/** A layout that shows its content or a spinner over it, and the snackbars of its load errors. */
public class LoadingLayout extends FrameLayout {
    public final ProgressBar progressView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows or hides every child but the spinner. */
    public void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progressView) {
                getChildAt(i).setVisibility(visibility);
            }
        }
    }

    public Snackbar showErrorSnackbar(View container, String message, String action, OnClickListener retry) {
        Snackbar snackbar = Snackbar.make(container != null ? container : this, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(action, retry);
        snackbar.show();
        return snackbar;
    }
}
