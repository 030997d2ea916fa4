package o;

/** An offer to stay (churn promotion) on the plan tab: its text. */
public class ChurnOfferLabel {
    public final String getDefaultImpl;

    public ChurnOfferLabel(String label) {
        this.getDefaultImpl = label;
    }
}
