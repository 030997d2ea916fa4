package o;

/** Feature flags from remote config. */
public class cancelAllWorkByTag {
    private final RemoteConfig config;

    public cancelAllWorkByTag(RemoteConfig config) {
        this.config = config;
    }

    /** When on, a logged-in user goes straight home without the data load. */
    public boolean getLastCustomNonConfigurationInstance() {
        return config.asInterface("features.quickLaunch", false);
    }
}
