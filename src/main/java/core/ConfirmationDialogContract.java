package core;

/** The confirmation dialog's listener: accept, or decline (the state goes back as it was). */
public final class ConfirmationDialogContract {
    private ConfirmationDialogContract() {
    }

    public interface Listener {
        void onAcceptClicked();

        void resetState();
    }
}
