package o;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Dialog key listener that keeps the back key from closing the dialog. */
public final class DialogBackKeyBlocker {
    public static final DialogInterface.OnKeyListener asInterface =
            (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK;

    private DialogBackKeyBlocker() {
    }
}
