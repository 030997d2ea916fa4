package o;

/** Another line's upgrade: title (cancel), date (asInterface), fee (onTransact) and its explanation (getDefaultImpl). */
public final class OtherLineUpgrade {
    public final String cancel;
    public final String asInterface;
    public final String onTransact;
    public final TwoButtonDialogTexts getDefaultImpl;

    public OtherLineUpgrade(String title, String date, String fee, TwoButtonDialogTexts help) {
        this.cancel = title;
        this.asInterface = date;
        this.onTransact = fee;
        this.getDefaultImpl = help;
    }
}
