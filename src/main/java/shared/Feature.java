package shared;

/** Features of the app switched by the remote config (key "features.NAME"); all off unless it turns them on. */
public enum Feature implements FeatureFlag {
    BEST_OF_BOTH,
    CC_BILLING,
    SETTINGS,
    WHATS_NEW_REDESIGN;

    @Override
    public String key() {
        return "features." + name();
    }

    @Override
    public boolean enabledByDefault() {
        return false;
    }
}
