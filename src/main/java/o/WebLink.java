package o;

/** A web page the boosts tab hands over to, for its action. */
public final class WebLink extends HandoverPage {
    public WebLink(String url, String action) {
        super(url, action);
    }
}
