package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A state layout: its content or its spinner (progressView), and its errors as a snackbar with a retry. */
public class StateLayout extends readShort {
    public final View progressView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = loadingView;
    }

    /** Shows or hides the content. */
    public void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progressView) {
                getChildAt(i).setVisibility(visibility);
            }
        }
    }

    public Snackbar showErrorSnackbar(View root, String message, String cta, View.OnClickListener retry) {
        return asInterface(root, message, cta, retry);
    }
}
