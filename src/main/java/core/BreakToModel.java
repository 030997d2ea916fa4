package core;

/** A web page a row hands over to. */
public class BreakToModel {
    public final String url;

    public BreakToModel(String url) {
        this.url = url;
    }
}
