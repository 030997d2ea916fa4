package o;

/** A web page to hand over to. */
public class SortedMultisets extends sortedSetMultimap {
    public SortedMultisets(String url) {
        super(url);
    }
}
