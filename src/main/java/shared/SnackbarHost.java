package shared;

import android.view.View;

import common.HostActivity;
import o.FragmentHostScreen;

/** A screen that shows snackbars in its root layout (the view its fragments' and cards' error bars sit on). */
public interface SnackbarHost extends FragmentHostScreen, HostActivity, o.SnackbarHostProvider, o.SnackbarRootScreen {
    View getRootLayout();

    @Override
    default View onTransact() {
        return getRootLayout();
    }

    @Override
    default View getContentView() {
        return getRootLayout();
    }

    /** The boosts tab's name for it. */
    @Override
    default View getSnackbarView() {
        return getRootLayout();
    }

    /** The free boosts page's name for it. */
    @Override
    default View getDefaultImpl() {
        return getRootLayout();
    }
}
