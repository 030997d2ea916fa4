package o;

import android.view.View;

/** A screen that hosts fragments: the view their snackbars sit on. */
public interface shouldDestroy {
    View onTransact();
}
