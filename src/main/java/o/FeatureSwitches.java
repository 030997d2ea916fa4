package o;

import shared.FeatureFlag;

/** Feature switches: on when the remote config turns them on (key "features.NAME"). */
public class FeatureSwitches {
    private final RemoteConfig config;

    public FeatureSwitches(RemoteConfig config) {
        this.config = config;
    }

    public boolean Cancellable(FeatureFlag flag) {
        return config.asInterface(flag.key(), flag.enabledByDefault());
    }
}
