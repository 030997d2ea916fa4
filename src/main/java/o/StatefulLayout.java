/*
 * Adds a centred, initially hidden progress bar to the frame. setState shows or hides every other
 * child, and showError puts up an indefinite snackbar with a retry action.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.snackbar.Snackbar;

import uk.co.ee.myee.R;

/** A layout that shows its content (state 0) or a loading spinner, and its errors as a retry snackbar. */
public class StatefulLayout extends FrameLayout {
    public final View loadingView;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Nothing here hides the spinner again, and setState leaves it untouched.
     */
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    /** 0 shows the content. */
    public void setState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != loadingView) {
                // Any state other than 0 hides the content; for example 1 and -1 both give GONE.
                getChildAt(i).setVisibility(state == 0 ? VISIBLE : GONE);
            }
        }
    }

    public Snackbar showError(View root, View.OnClickListener retry) {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed or its action is tapped, so the
        // caller gets it back in order to dismiss it.
        Snackbar snackbar = Snackbar.make(root, R.string.global_error_snackbar, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.global_error_retry, retry);
        snackbar.show();
        return snackbar;
    }
}
