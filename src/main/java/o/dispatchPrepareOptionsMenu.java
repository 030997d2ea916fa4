package o;

import android.view.View;

/** Shows or hides a view. */
public final class dispatchPrepareOptionsMenu {
    private dispatchPrepareOptionsMenu() {
    }

    public static void cancel(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
