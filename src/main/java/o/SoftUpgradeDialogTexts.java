package o;

/** Texts of the soft-upgrade dialog: title, message, update button, and the optional not-now button. */
public class SoftUpgradeDialogTexts {
    public final String onTransact;
    public final String Cancellable;
    public final String asInterface;
    public final String getDefaultImpl;

    public SoftUpgradeDialogTexts(String title, String message, String update, String notNow) {
        this.onTransact = title;
        this.Cancellable = message;
        this.asInterface = update;
        this.getDefaultImpl = notNow;
    }
}
