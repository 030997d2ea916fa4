package common;

import android.app.Activity;
import android.os.Bundle;

/** Hands a page over to the web browser. */
public class BreakToWebHandler extends o.BrowserHandover {
    public BreakToWebHandler(Activity activity) {
        super(activity);
    }

    public void open(BreakToWebModel page, Bundle headers) {
        openWithHeaders(page, headers);
    }
}
