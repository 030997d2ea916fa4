package common;

/** A line of a bill's breakdown. */
public class BillDetail {
    public final String label;
    public final String value;

    public BillDetail(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
