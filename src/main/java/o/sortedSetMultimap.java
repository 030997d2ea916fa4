package o;

/** A web page to hand over to. */
public class sortedSetMultimap {
    public final String url;

    public sortedSetMultimap(String url) {
        this.url = url;
    }
}
