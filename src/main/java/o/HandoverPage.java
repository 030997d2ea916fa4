package o;

/** A web page to hand over to. */
public class HandoverPage {
    public final String url;

    public HandoverPage(String url) {
        this.url = url;
    }

    /** A page opened for an action (e.g. "makePayment"). */
    public HandoverPage(String url, String action) {
        this(url);
    }
}
