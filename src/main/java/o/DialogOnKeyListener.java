package o;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Keeps the rationale dialog up on back: it is answered with its buttons. */
public class DialogOnKeyListener implements DialogInterface.OnKeyListener {
    public DialogOnKeyListener(Object owner) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
