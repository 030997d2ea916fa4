package o;

/** Button listener of NoticeDialogFragment; the second button (C_) does nothing unless overridden. */
public abstract class NoticeDialogListener implements AppDialogFragment.asInterface {
    @Override
    public void C_() {
    }
}
