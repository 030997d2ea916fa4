package common;

import android.view.View;

/** A screen that names the view its snackbars show in. */
public interface ViewProvider {
    View getContainerView();
}
