package o;

import android.view.View;

/** Shows or hides a view. */
public final class ViewShowHide {
    private ViewShowHide() {
    }

    /** Shows the view. */
    public static void ComponentActivity(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void cancel(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
