package app;

import android.view.View;

/** A screen's root view (snackbars sit on it). */
public interface RootViewProvider {
    View provideRootView();
}
