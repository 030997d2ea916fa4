package o;

/** A web page to hand over to. */
public class BrowserPage extends HandoverPage {
    public BrowserPage(String url) {
        super(url);
    }

    /** A page opened for an action. */
    public BrowserPage(String url, String action) {
        super(url, action);
    }
}
