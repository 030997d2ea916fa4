package o;

/** The texts of a confirmation dialog: title, text, accept and decline. */
public final class ConfirmDialogTexts {
    public final String getDefaultImpl;
    public final String cancel;
    public final String asInterface;
    public final String Cancellable;

    public ConfirmDialogTexts(String title, String info, String accept, String decline) {
        this.getDefaultImpl = title;
        this.cancel = info;
        this.asInterface = accept;
        this.Cancellable = decline;
    }
}
