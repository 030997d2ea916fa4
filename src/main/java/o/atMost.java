package o;

/** The confirmation asked before a smart benefit is added: title, message, confirm and cancel texts. */
public class atMost {
    public final String asInterface;
    public final String getDefaultImpl;
    public final String onTransact;
    public final String cancel;

    public atMost(String title, String message, String confirm, String cancel) {
        this.asInterface = title;
        this.getDefaultImpl = message;
        this.onTransact = confirm;
        this.cancel = cancel;
    }
}
