package common;

/** A line of a bill's breakdown. */
public class BillDetail {
    public final String label;
    public final String value;
    /** The line's charges ("plan", "extras" or "vat") and the bill's summary they open, or null. */
    public String charges;
    public o.DetailedBillSummary summary;

    public BillDetail(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
