package o;

/** The pay-as-you-go purchase dialog: title (onTransact), message (getDefaultImpl), confirm (cancel), decline (asInterface), and whether credit is too low (Cancellable). */
public class PrepayPurchaseDialogTexts {
    public String onTransact;
    public String getDefaultImpl;
    public String cancel;
    public String asInterface;
    public boolean Cancellable;
}
