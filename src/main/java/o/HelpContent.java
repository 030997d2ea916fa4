package o;

/** A smart benefit's help page. */
public class HelpContent extends Multimaps$TransformedEntriesListMultimap {
    public HelpContent(String url) {
        super(url);
    }
}
