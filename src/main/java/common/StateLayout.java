package common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.snackbar.Snackbar;

import uk.co.ee.myee.R;

/** A page's layout with a loading spinner over its content, and its errors as snackbars. */
public class StateLayout extends FrameLayout {
    public final View loadingView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The page's content: the first child besides the spinner (set once inflated). */
    public View contentView;

    /** The spinner, under the top-up tab's name. */
    public View progressView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && contentView == null; i++) {
            if (getChildAt(i) != loadingView) {
                contentView = getChildAt(i);
            }
        }
        progressView = loadingView;
    }

    public void setLoadingVisibility(int visibility) {
        loadingView.setVisibility(visibility);
    }

    public Snackbar showErrorBar(View anchor, String message, String action, View.OnClickListener retry) {
        return showErrorSnackbar(anchor, message, action, retry);
    }

    /** Shows or hides everything but the spinner. */
    public void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != loadingView) {
                getChildAt(i).setVisibility(visibility);
            }
        }
    }

    public Snackbar showErrorSnackbar(View anchor, String message, String action, View.OnClickListener retry) {
        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_INDEFINITE).setAction(action, retry);
        snackbar.show();
        return snackbar;
    }

    public Snackbar showGenericErrorSnackbar(View anchor, View.OnClickListener retry) {
        return showErrorSnackbar(anchor, getContext().getString(R.string.global_error_snackbar),
                getContext().getString(R.string.global_error_retry), retry);
    }

    /** The generic error's retry bar over the other layout, not yet shown. */
    public Snackbar showError(StateLayout anchor, View.OnClickListener retry) {
        return Snackbar.make(anchor, getContext().getString(R.string.global_error_snackbar), Snackbar.LENGTH_INDEFINITE)
                .setAction(getContext().getString(R.string.global_error_retry), retry);
    }
}
