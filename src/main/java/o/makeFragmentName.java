package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.snackbar.Snackbar;

/**
 * A layout that shows either its content (its children from the layout file) or a loading spinner
 * (Cancellable_3, which it adds itself, hidden at first); cancel(visibility) shows or hides the content.
 */
public class makeFragmentName extends FrameLayout {
    public final View Cancellable_3;

    public makeFragmentName(Context context, AttributeSet attrs) {
        super(context, attrs);
        Cancellable_3 = new ProgressBar(context);
        Cancellable_3.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(Cancellable_3, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows or hides the content. */
    public void cancel(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != Cancellable_3) {
                child.setVisibility(visibility);
            }
        }
    }

    /** Shows the content in place of the spinner. */
    public void Cancellable() {
        Cancellable_3.setVisibility(GONE);
        cancel(VISIBLE);
    }

    /** Shows an error bar on the anchor (this layout when there is none) whose action retries. */
    public Snackbar onTransact(View anchor, String message, String action, View.OnClickListener retry) {
        Snackbar bar = Snackbar.make(anchor != null ? anchor : this, message, Snackbar.LENGTH_INDEFINITE).setAction(action, retry);
        bar.show();
        return bar;
    }

    /** An error bar on the anchor whose action retries. */
    public Snackbar Cancellable(View anchor, View.OnClickListener retry) {
        return Snackbar.make(anchor, uk.co.ee.myee.R.string.paygTopUps_error_snackbar, Snackbar.LENGTH_INDEFINITE)
                .setAction(uk.co.ee.myee.R.string.paygTopUps_error_retry, retry);
    }
}
