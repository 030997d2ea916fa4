package o;

/** The closing row of a group's charges that opens (expanded title) once tapped. */
public class ExpandableChargesFooterRow {
    public final CharSequence cancel;
    public final CharSequence getDefaultImpl;
    public boolean asInterface;

    public ExpandableChargesFooterRow(CharSequence title, CharSequence expandedTitle) {
        this.cancel = title;
        this.getDefaultImpl = expandedTitle;
    }
}
