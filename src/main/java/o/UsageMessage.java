package o;

/** A usage message: its label (cancel) and its value (asInterface). */
public final class UsageMessage {
    public final String cancel;
    public final String asInterface;

    public UsageMessage(String label, String value) {
        this.cancel = label;
        this.asInterface = value;
    }
}
