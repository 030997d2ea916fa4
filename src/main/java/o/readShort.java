package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The extra charges' state layout: loading (cancel()), a state (asInterface(0) is the content), its
 * error view (Cancellable, none here) and an error snackbar with a retry.
 */
public class readShort extends StatefulLayout {
    public View Cancellable;

    public readShort(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void cancel() {
        setState(1);
        showLoading();
    }

    public void asInterface(int state) {
        loadingView.setVisibility(GONE);
        setState(state);
    }

    public Snackbar asInterface(View root, String message, String cta, View.OnClickListener retry) {
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE).setAction(cta, retry);
        snackbar.show();
        return snackbar;
    }

    /** Shows the content (state 0). */
    public void getDefaultImpl() {
        asInterface(0);
    }

    /** The error snackbar with a retry. */
    public Snackbar onTransact(View root, View.OnClickListener retry) {
        return showError(root, retry);
    }
}
