package o;

/** The confirmation asked before a smart benefit is added: title, message, confirm and cancel texts. */
public class SmartBenefitConfirmation {
    public final String asInterface;
    public final String getDefaultImpl;
    public final String onTransact;
    public final String cancel;

    public SmartBenefitConfirmation(String title, String message, String confirm, String cancel) {
        this.asInterface = title;
        this.getDefaultImpl = message;
        this.onTransact = confirm;
        this.cancel = cancel;
    }
}
