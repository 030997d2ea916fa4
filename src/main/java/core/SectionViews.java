package core;

import android.view.View;

/** Shows or hides a section of a screen. */
public final class SectionViews {
    private SectionViews() {
    }

    public static void setShown(View section, boolean shown) {
        section.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
