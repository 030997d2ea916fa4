package core;

/** A web page to hand over to. */
public class BreakToWebModel extends o.HandoverPage {
    public BreakToWebModel(String url) {
        super(url);
    }
}
