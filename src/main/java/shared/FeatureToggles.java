package shared;

import android.app.Activity;

import o.RemoteConfig;

/** Says whether a feature is on, from the remote config the server last sent. */
public class FeatureToggles {
    private final RemoteConfig config;

    public FeatureToggles(Activity activity) {
        this.config = new RemoteConfig(activity);
    }

    public boolean isEnabled(FeatureFlag flag) {
        return config.asInterface(flag.key(), flag.enabledByDefault());
    }
}
