/*
 * A FrameLayout that treats its first inflated child as content and adds its own centered
 * ProgressBar above it, starting hidden; callers toggle each with setContentVisibility and
 * setLoadingVisibility, and show errors as indefinite snackbars with a retry action.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A layout whose content (its first child) gives way to a loading spinner; errors show as snackbars. */
public class StateLayout extends FrameLayout {
    public View contentView;
    public final View loadingView;
    private final ProgressBar loading;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        loadingView = loading;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be captured before the spinner is added, because addView appends the
        // spinner last; with no inflated children contentView stays null and setContentVisibility
        // does nothing.
        contentView = getChildAt(0);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLoadingVisibility(int visibility) {
        loading.setVisibility(visibility);
    }

    /** Shows or hides the content. */
    public void setContentVisibility(int visibility) {
        if (contentView != null) {
            contentView.setVisibility(visibility);
        }
    }

    public com.google.android.material.snackbar.Snackbar showErrorSnackbar(View anchor, String message, String action,
            View.OnClickListener retry) {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed or its action is tapped; the
        // returned Snackbar lets the caller dismiss it.
        com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar
                .make(anchor, message, com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE).setAction(action, retry);
        snackbar.show();
        return snackbar;
    }
}
