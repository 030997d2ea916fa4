package shared;

/** Features the server switches (remote config key "remoteFeatures.NAME"); all off unless it turns them on. */
public enum RemoteFeature implements FeatureFlag {
    ADDON_REMINDER,
    DENVER,
    WHATS_NEW_TAKEOVER;

    @Override
    public String key() {
        return "remoteFeatures." + name();
    }

    @Override
    public boolean enabledByDefault() {
        return false;
    }
}
