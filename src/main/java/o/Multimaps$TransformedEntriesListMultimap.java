package o;

/** A smart benefit's help: the page that tells more about it. */
public class Multimaps$TransformedEntriesListMultimap {
    public final String url;

    public Multimaps$TransformedEntriesListMultimap(String url) {
        this.url = url;
    }
}
