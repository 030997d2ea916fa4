/*
 * Serves as the listener for both the two-button notification dialog and the generic dialog
 * actions. Positive and first-button clicks share one path, and so do negative and last-button
 * clicks. Accepting opens the add-card page and then marks a top-up as in progress through the
 * callback. Declining only dismisses the dialog.
 */
package core;

import common.DialogActions;

/** The add-card question: accept opens the add-card web page, decline closes the dialog. */
public class AddCardDialogListener implements NotificationDialogListeners.TwoButtonListener, DialogActions.Listener {
    private final AddCardDialogFactory factory;
    private final NotificationDialog dialog;
    private final AddCardCallback callback;

    public AddCardDialogListener(AddCardDialogFactory factory, NotificationDialog dialog, AddCardCallback callback) {
        this.factory = factory;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onFirstButtonClick() {
        factory.openAddCard();
        // Runs after the page is opened, so the top-up screen starts over when the user comes
        // back.
        callback.run();
    }

    @Override
    public void onLastButtonClick() {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClick() {
        onFirstButtonClick();
    }

    @Override
    public void onNegativeClick() {
        onLastButtonClick();
    }
}
