package o;

/** A dialog's page that could not be opened: the dialog's listener goes on as if its second button was pressed. */
public final class DialogPageFailedListener implements BrowserHandover.Listener {
    private final AppDialogFragment.asInterface listener;

    public DialogPageFailedListener(AppDialogFragment.asInterface listener) {
        this.listener = listener;
    }

    @Override
    public void failed(Exception error) {
        listener.C_();
    }
}
