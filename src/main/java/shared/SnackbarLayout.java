package shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;

/** A page's layout that shows its errors as a snackbar with a retry action. */
public class SnackbarLayout extends FrameLayout {
    public SnackbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Snackbar showErrorSnackbar(View anchor, String message, String action, View.OnClickListener retry) {
        Snackbar snackbar = Snackbar.make(anchor == null ? this : anchor, message, Snackbar.LENGTH_INDEFINITE).setAction(action, retry);
        snackbar.show();
        return snackbar;
    }
}
