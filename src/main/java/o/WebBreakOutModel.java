package o;

/** A web page to hand over to for an action. */
public class WebBreakOutModel extends HandoverPage {
    public WebBreakOutModel(String url, String action) {
        super(url, action);
    }
}
