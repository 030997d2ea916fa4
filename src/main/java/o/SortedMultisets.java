package o;

/** A web page to hand over to. */
public class SortedMultisets extends HandoverPage {
    public SortedMultisets(String url) {
        super(url);
    }

    /** A page opened for an action. */
    public SortedMultisets(String url, String action) {
        super(url, action);
    }
}
