package o;

/** A churn (stay with us) offer for a line: its label (getDefaultImpl, HTML; null when there is no offer). */
public class ChurnOffer {
    public final String getDefaultImpl;

    public ChurnOffer(String label) {
        this.getDefaultImpl = label;
    }
}
