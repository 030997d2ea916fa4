package common;

import android.view.View;

/** Shows a view with a short fade in. */
public final class VisibilityAnimator {
    private VisibilityAnimator() {
    }

    public static void show(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(200).start();
    }
}
