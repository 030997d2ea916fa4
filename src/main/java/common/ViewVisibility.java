/*
 * Sets every given view to VISIBLE, or to GONE, which takes the view out of the layout.
 */
package common;

import android.view.View;

/** Shows or hides views. */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void apply(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
