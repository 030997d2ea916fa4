package o;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Dialog key listeners. */
public final class KeyListeners {
    /** Keeps the back key from closing the dialog: only its buttons answer it. */
    public static final DialogInterface.OnKeyListener KEY_LISTENER =
            (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK;

    private KeyListeners() {
    }
}
