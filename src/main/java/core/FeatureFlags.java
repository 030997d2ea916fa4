package core;

import o.RemoteConfig;

/** The remote config's feature switches ("features.<name>", off unless set). */
public class FeatureFlags {
    private final RemoteConfig config;

    public FeatureFlags(RemoteConfig config) {
        this.config = config;
    }

    public boolean isEnabled(String feature) {
        return config.asInterface("features." + feature, false);
    }
}
