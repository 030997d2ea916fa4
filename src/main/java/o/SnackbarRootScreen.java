package o;

import android.view.View;

/** A screen a presenter drives: getDefaultImpl() is its root view (where its snackbars go). */
public interface SnackbarRootScreen {
    View getDefaultImpl();
}
