package o;

/** A dialog's title, message and its two buttons. */
public final class TwoButtonDialogTexts {
    public final String cancel;
    public final String getDefaultImpl;
    public final String onTransact;
    public final String asInterface;
    /** A value handed on with the dialog, such as the screen tag of an upgrade's token. */
    public Object Cancellable;

    public TwoButtonDialogTexts(String title, String message, String confirm, String decline) {
        this.cancel = title;
        this.getDefaultImpl = message;
        this.onTransact = confirm;
        this.asInterface = decline;
    }
}
