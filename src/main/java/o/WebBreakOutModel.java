package o;

/** A web page to hand over to for an action. */
public class WebBreakOutModel extends sortedSetMultimap {
    public WebBreakOutModel(String url, String action) {
        super(url, action);
    }
}
