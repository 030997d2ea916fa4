package o;

/** What was used of one allowance: its label, the amount used, the allowance, and whether it is used up. */
public class AllowanceSummary implements SummaryRow {
    public final String label;
    public final String used;
    public final String total;
    public final boolean usedUp;

    public AllowanceSummary(String label, String used, String total, boolean usedUp) {
        this.label = label;
        this.used = used;
        this.total = total;
        this.usedUp = usedUp;
    }
}
