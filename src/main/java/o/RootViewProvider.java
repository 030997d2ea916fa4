package o;

import android.view.View;

/** A screen whose root view carries its error bars. */
public interface RootViewProvider {
    View getRootView();
}
