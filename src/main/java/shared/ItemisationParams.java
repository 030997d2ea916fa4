package shared;

import java.io.Serializable;

/** Which charges to itemise: where from, the category, and the billed and unbilled itemisation links. */
public class ItemisationParams implements Serializable {
    public enum Source {
        CURRENT_USAGE, BILLS
    }

    public final Source source;
    /** The bill the charges are on (bills only; it isn't serialized), and the number. */
    public final transient o.DetailedBillSummary billSummary;
    public final String ctn;
    public final String categoryLabel;
    public final String type;
    public final String category;
    public final String billedLink;
    public final String unbilledLink;

    public ItemisationParams(Source source, o.DetailedBillSummary billSummary, String ctn, String categoryLabel, String type,
            String category, String billedLink, String unbilledLink) {
        this.source = source;
        this.billSummary = billSummary;
        this.ctn = ctn;
        this.categoryLabel = categoryLabel;
        this.type = type;
        this.category = category;
        this.billedLink = billedLink;
        this.unbilledLink = unbilledLink;
    }
}
