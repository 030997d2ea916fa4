package o;

/** Tells whether a feature is on, from the remote config. */
public class FeatureChecker {
    private final RemoteConfig config;

    public FeatureChecker(RemoteConfig config) {
        this.config = config;
    }

    public boolean isEnabled(FeatureFlag flag) {
        return config.asInterface(flag.key, false);
    }
}
