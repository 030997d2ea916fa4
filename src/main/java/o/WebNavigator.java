package o;

import android.app.Activity;

/** Hands a page over to the web browser; observes the screen's lifecycle. */
public class WebNavigator extends BrowserHandover {
    public WebNavigator(Activity activity) {
        super(activity);
    }

    /** Opens the page; no extra headers go with it. */
    public void open(WebBreakOutModel page, Object headers) {
        asInterface(page, null);
    }

    /** Opens the page of the readable-name build's model. */
    public void breakToWeb(HandoverPage page, Object headers) {
        asInterface(page, null);
    }
}
