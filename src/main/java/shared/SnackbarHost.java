package shared;

import android.view.View;

/** A screen that shows snackbars in its root layout. */
public interface SnackbarHost {
    View getRootLayout();
}
