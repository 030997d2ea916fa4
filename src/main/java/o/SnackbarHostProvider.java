package o;

import android.view.View;

/** A screen whose snackbars sit on its view. */
public interface SnackbarHostProvider {
    View getSnackbarView();
}
