package app;

/** A choice of the gifting history's order. */
public class SortOption {
    /** The orders. */
    public enum SortBy {
        DATE_DESCENDING_ORDER, FROM, TO, DATA_AMOUNT
    }

    public final CharSequence label;
    public final SortBy sortBy;

    public SortOption(CharSequence label, SortBy sortBy) {
        this.label = label;
        this.sortBy = sortBy;
    }
}
