package common;

import android.view.View;

/** A screen whose content view the cards' error bars sit on. */
public interface HostActivity {
    View getContentView();

    /** The view error bars sit on. */
    default View getRootView() {
        return getContentView();
    }
}
