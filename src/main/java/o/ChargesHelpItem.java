package o;

/** A help item a charges list links to. */
public class ChargesHelpItem {
    public final String title;
    public final String text;

    public ChargesHelpItem(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
