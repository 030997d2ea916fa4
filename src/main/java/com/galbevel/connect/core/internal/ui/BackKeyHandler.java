/*
 * Turns a back-key release into a click on the stored listener, passing the view group as the
 * clicked view.
 */
package com.galbevel.connect.core.internal.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class BackKeyHandler {
    private ViewGroup group;
    private View.OnClickListener listener;

    public BackKeyHandler(ViewGroup group, View.OnClickListener backCall) {
        this.group = group;
        this.listener = backCall;
    }

    /**
     * Returns null for a null event or anything other than a back-key ACTION_UP, TRUE after
     * calling the listener, and FALSE when no listener was given.
     */
    public final Boolean handle(KeyEvent event) {
        if (event == null ||
                event.getKeyCode() != KeyEvent.KEYCODE_BACK ||
                event.getAction() != KeyEvent.ACTION_UP) {
            return null;
        }
        if (listener != null) {
            listener.onClick(group);
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }
}
