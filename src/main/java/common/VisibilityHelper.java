/*
 * Single-view form: false gives GONE, which removes the view from the layout.
 */
package common;

import android.view.View;

/** Shows or hides a view. */
public final class VisibilityHelper {
    private VisibilityHelper() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
