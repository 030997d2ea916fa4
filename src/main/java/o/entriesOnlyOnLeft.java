package o;

/** A help item a charges list links to. */
public class entriesOnlyOnLeft {
    public final String title;
    public final String text;

    public entriesOnlyOnLeft(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
