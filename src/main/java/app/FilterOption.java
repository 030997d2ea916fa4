package app;

/** A choice of the gifting history's recipient filter. */
public class FilterOption {
    public final CharSequence label;
    public final RecipientType recipientType;
    public final String msisdn;

    public FilterOption(CharSequence label, RecipientType recipientType, String msisdn) {
        this.label = label;
        this.recipientType = recipientType;
        this.msisdn = msisdn;
    }
}
