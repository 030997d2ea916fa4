package o;

/** A web page to hand over to (readable-name build). */
public class WebModel extends HandoverPage {
    public WebModel(String url) {
        super(url);
    }
}
