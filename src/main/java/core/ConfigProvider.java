package core;

import android.app.Activity;
import android.content.Context;

import o.UrlProvider;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;

/** The links the API gives the line the screen shows, by name ("billing-account"). */
public class ConfigProvider {
    private final Context context;

    public ConfigProvider(Context context) {
        this.context = context;
    }

    public String getUrl(String name) throws AppUrlMissingException {
        return new UrlProvider((Activity) context).getUrl(name);
    }
}
