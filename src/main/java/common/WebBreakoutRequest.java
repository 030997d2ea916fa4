package common;

/** A web page to open, and the action it is opened for. */
public class WebBreakoutRequest {
    public final String url;
    public final String action;

    public WebBreakoutRequest(String url, String action) {
        this.url = url;
        this.action = action;
    }
}
