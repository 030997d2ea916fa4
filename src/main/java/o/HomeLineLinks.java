package o;

import android.app.Activity;

import uk.co.ee.myee.common.util.exception.AppUrlMissingException;

/** The links of the line the home screen shows, by key. */
public class HomeLineLinks {
    private final UrlProvider urls;

    public HomeLineLinks(Activity activity) {
        this.urls = new UrlProvider(activity);
    }

    public String onTransact(String key) throws AppUrlMissingException {
        return urls.getUrl(key);
    }
}
