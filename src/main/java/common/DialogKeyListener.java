package common;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Dialog key listener that keeps the back key from closing the dialog. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public static final DialogKeyListener INSTANCE = new DialogKeyListener();

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
