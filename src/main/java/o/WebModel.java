package o;

/** A web page to hand over to (readable-name build). */
public class WebModel extends sortedSetMultimap {
    public WebModel(String url) {
        super(url);
    }
}
