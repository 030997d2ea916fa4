package core;

import android.app.Activity;
import android.os.Bundle;

/** Hands a page over to the web browser (observes the view's lifecycle). */
public class BreakToWebLauncher extends o.BrowserHandover {
    public BreakToWebLauncher(Activity activity) {
        super(activity);
    }

    public void open(BreakToWebModel page, Bundle headers) {
        openWithHeaders(page, headers);
    }
}
