package core;

/** A web page to hand over to. */
public class BreakToWebModel extends o.sortedSetMultimap {
    public BreakToWebModel(String url) {
        super(url);
    }
}
