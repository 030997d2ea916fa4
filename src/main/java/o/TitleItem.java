package o;

/** A section title of the add-ons in use list, over span columns. */
public final class TitleItem implements AddonsInUseRow {
    public final String title;
    public final int span;

    public TitleItem(String title, int span) {
        this.title = title;
        this.span = span;
    }
}
