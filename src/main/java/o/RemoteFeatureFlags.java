package o;

/** Feature flags from remote config. */
public class RemoteFeatureFlags {
    private final RemoteConfig config;

    public RemoteFeatureFlags(RemoteConfig config) {
        this.config = config;
    }

    /** When on, a logged-in user goes straight home without the data load. */
    public boolean getLastCustomNonConfigurationInstance() {
        return config.asInterface("features.quickLaunch", false);
    }
}
