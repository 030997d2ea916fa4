package o;

import uk.co.ee.myee.R;

/** The messages about a bill: its title and text; CHARGES_EXPLAINED links to the web page that explains the charges. */
public enum FontResourcesParserCompat$FontFileResourceEntry {
    PAPERLESS(R.string.billing_billingSummary_paperlessTitle, R.string.billing_billingSummary_paperlessInfo),
    FIRST_BILL(R.string.billing_billingSummary_firstBillTitle, R.string.billing_billingSummary_firstBillInfo),
    CHARGES_EXPLAINED(R.string.billing_billingSummary_chargesExplainedTitle, R.string.billing_billingSummary_chargesExplainedInfo);

    public final int title;
    public final int text;

    FontResourcesParserCompat$FontFileResourceEntry(int title, int text) {
        this.title = title;
        this.text = text;
    }
}
