/*
 * Dialog factory and button dispatcher over o.ConfirmationDialog. The factories pass the title,
 * the info and up to three button texts to withTexts, with null for an absent button. The accept,
 * neutral and decline hooks go to whatever listener is set. The NotificationDialogListeners
 * interfaces are checked before DialogActions.Listener, and a null or other listener makes a click
 * do nothing.
 */
package core;

import common.DialogActions;

import o.ConfirmationDialog;

/**
 * A dialog with a title, an optional text and one to three buttons: first (positive), middle
 * (neutral) and last (negative). Its listener is a NotificationDialogListeners one or a
 * DialogActions one (positive and negative answers). An o.ConfirmationDialog with these answers.
 */
public class NotificationDialog extends ConfirmationDialog {
    /**
     * Set by the caller after creation. It is typed Object so either listener family fits, and it
     * is checked by instanceof on each click.
     */
    public Object listener;

    public static NotificationDialog oneButton(CharSequence title, CharSequence info, CharSequence first) {
        return create(title, info, first, null, null);
    }

    public static NotificationDialog twoButtons(CharSequence title, CharSequence info, CharSequence first, CharSequence last) {
        return create(title, info, first, null, last);
    }

    public static NotificationDialog threeButtons(CharSequence title, CharSequence info, CharSequence first, CharSequence middle, CharSequence last) {
        return create(title, info, first, middle, last);
    }

    /**
     * Same as oneButton, with accept as the only button.
     */
    public static NotificationDialog newInstance(CharSequence title, CharSequence info, CharSequence accept) {
        return oneButton(title, info, accept);
    }

    /**
     * Same as twoButtons: accept is the first button and decline the last.
     */
    public static NotificationDialog newChoiceInstance(CharSequence title, CharSequence info, CharSequence accept, CharSequence decline) {
        return twoButtons(title, info, accept, decline);
    }

    private static NotificationDialog create(CharSequence title, CharSequence info, CharSequence first, CharSequence middle, CharSequence last) {
        return withTexts(new NotificationDialog(), title, info, first, middle, last);
    }

    @Override
    protected void onAccept() {
        // A ThreeButtonListener is also a TwoButtonListener, so it takes this branch too; an
        // object implementing both families gets only the first call.
        if (listener instanceof NotificationDialogListeners.TwoButtonListener) {
            ((NotificationDialogListeners.TwoButtonListener) listener).onFirstButtonClick();
        } else if (listener instanceof DialogActions.Listener) {
            ((DialogActions.Listener) listener).onPositiveClick();
        }
    }

    @Override
    protected void onNeutral() {
        // Only a three-button listener hears the middle button.
        if (listener instanceof NotificationDialogListeners.ThreeButtonListener) {
            ((NotificationDialogListeners.ThreeButtonListener) listener).onMiddleButtonClick();
        }
    }

    @Override
    protected void onDecline() {
        if (listener instanceof NotificationDialogListeners.TwoButtonListener) {
            ((NotificationDialogListeners.TwoButtonListener) listener).onLastButtonClick();
        } else if (listener instanceof DialogActions.Listener) {
            ((DialogActions.Listener) listener).onNegativeClick();
        }
    }
}
