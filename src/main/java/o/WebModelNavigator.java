package o;

import android.app.Activity;
import android.os.Bundle;

/** Hands a page over to the web browser (readable-name build); observes the screen's lifecycle. */
public class WebModelNavigator extends BrowserHandover {
    public WebModelNavigator(Activity activity) {
        super(activity);
    }

    /** Opens the page; no extra headers go with it. */
    public void show(WebModel page, Bundle headers) {
        asInterface(page, null);
    }
}
