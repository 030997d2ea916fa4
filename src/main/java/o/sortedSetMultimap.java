package o;

/** A web page to hand over to. */
public class sortedSetMultimap {
    public final String url;

    public sortedSetMultimap(String url) {
        this.url = url;
    }

    /** A page opened for an action (e.g. "makePayment"). */
    public sortedSetMultimap(String url, String action) {
        this(url);
    }
}
