package common;

/** A web page to hand over to, for an action. */
public class BreakToWebModel extends o.HandoverPage {
    public BreakToWebModel(String url) {
        super(url);
    }

    public BreakToWebModel(String url, String action) {
        super(url, action);
    }
}
