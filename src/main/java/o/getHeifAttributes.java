package o;

/** An offer to stay (churn promotion) on the plan tab: its text. */
public class getHeifAttributes {
    public final String getDefaultImpl;

    public getHeifAttributes(String label) {
        this.getDefaultImpl = label;
    }
}
