package app;

import java.io.Serializable;

/** An amount of data that can be gifted: its label, amount and unit, and the bundle that gives it. */
public class DataBundleOption implements Serializable {
    public final CharSequence label;
    public final CharSequence amount;
    public final CharSequence unit;
    public final String bundleId;

    public DataBundleOption(String amount, String unit, String bundleId) {
        this.label = amount + " " + unit;
        this.amount = amount;
        this.unit = unit;
        this.bundleId = bundleId;
    }
}
