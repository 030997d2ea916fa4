package o;

import android.view.View;

/** A screen that hosts fragments: the view their snackbars sit on. */
public interface FragmentHostScreen extends common.SnackbarHost {
    View onTransact();

    @Override
    default View getSnackbarContainer() {
        return onTransact();
    }
}
