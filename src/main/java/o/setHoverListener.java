package o;

import common.ResponseSingle;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The answer of a GET on a link, through the app's API client (this build's name for ResponseSingle). */
public class setHoverListener extends ResponseSingle {
    public setHoverListener(OkHttpApplication app, String url) {
        super(app, url);
    }
}
