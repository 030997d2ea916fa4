package common;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** The not-allowed dialog ignores the back key: one of its buttons has to be picked. */
public final class NotAllowedDialogKeyListener implements DialogInterface.OnKeyListener {
    public static final NotAllowedDialogKeyListener INSTANCE = new NotAllowedDialogKeyListener();

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
