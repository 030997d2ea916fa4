package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** The swap screen's state layout (readable names of makeFragmentName): loading view, content visibility, error bar. */
public class SwapStateLayout extends makeFragmentName {
    public final View loadingView = Cancellable_3;

    public SwapStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentVisibility(int visibility) {
        cancel(visibility);
    }

    public Snackbar createErrorSnackbar(View anchor, String message, String action, View.OnClickListener retry) {
        return onTransact(anchor, message, action, retry);
    }
}
