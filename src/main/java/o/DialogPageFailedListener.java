package o;

/** A dialog's page that could not be opened: the dialog's listener goes on as if its second button was pressed. */
public final class DialogPageFailedListener implements BrowserHandover.Listener {
    private final FragmentAnim$EndViewTransitionAnimation.asInterface listener;

    public DialogPageFailedListener(FragmentAnim$EndViewTransitionAnimation.asInterface listener) {
        this.listener = listener;
    }

    @Override
    public void failed(Exception error) {
        listener.C_();
    }
}
