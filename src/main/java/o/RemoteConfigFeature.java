package o;

import shared.FeatureFlag;

/** Features switched by the remote config (key "features.NAME"); all off unless it turns them on. */
public enum RemoteConfigFeature implements FeatureFlag {
    DENVER,
    HELP_HUB,
    NETWORK_LOGGER;

    @Override
    public String key() {
        return "features." + name();
    }

    @Override
    public boolean enabledByDefault() {
        return false;
    }
}
