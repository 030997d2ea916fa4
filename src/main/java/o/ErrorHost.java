package o;

import android.view.View;

/** A screen that names the view its error bars show on. */
public interface ErrorHost {
    View getErrorView();
}
