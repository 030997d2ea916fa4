package o;

/** A churn (stay with us) offer for a line: its label (getDefaultImpl, HTML; null when there is no offer). */
public class disposeIfEmpty {
    public final String getDefaultImpl;

    public disposeIfEmpty(String label) {
        this.getDefaultImpl = label;
    }
}
