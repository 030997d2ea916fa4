package core;

import android.content.Context;

import uk.co.ee.myee.common.util.exception.AppUrlMissingException;

/** The app's own links by name (string resources app_url_<name>, dashes as underscores). */
public class ConfigProvider {
    private final Context context;

    public ConfigProvider(Context context) {
        this.context = context;
    }

    public String getUrl(String name) throws AppUrlMissingException {
        int id = context.getResources().getIdentifier("app_url_" + name.replace('-', '_'), "string", context.getPackageName());
        if (id == 0) {
            throw new AppUrlMissingException(name);
        }
        return context.getString(id);
    }
}
