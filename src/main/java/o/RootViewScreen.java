package o;

import android.view.View;

/** A screen with a root view (its snackbars sit on it). */
public interface RootViewScreen {
    View getRootView();
}
