package o;

import java.io.Serializable;
import java.util.List;

/** A bill: its numbers (asInterface) and the account's own charges (getDefaultImpl). */
public class GradientColorInflaterCompat$ColorStops implements Serializable {
    public List<DetailedBillSummary.Ctn> asInterface;
    public DetailedBillSummary.AccountLevel getDefaultImpl;
}
