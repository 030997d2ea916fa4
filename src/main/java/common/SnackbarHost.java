package common;

import android.view.View;

/** A host whose view holds the snackbars of its pages. */
public interface SnackbarHost {
    View getSnackbarContainer();
}
