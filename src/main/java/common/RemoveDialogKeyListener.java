package common;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** The removal dialog ignores the back key: one of its buttons has to be picked. */
public final class RemoveDialogKeyListener implements DialogInterface.OnKeyListener {
    public static final RemoveDialogKeyListener INSTANCE = new RemoveDialogKeyListener();

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
