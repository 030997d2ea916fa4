package o;

/** The app's switchable features; each is a remote config key. */
public enum FeatureFlag {
    REGISTRATION_AND_ASSOCIATION("features.registrationAndAssociation");

    public final String key;

    FeatureFlag(String key) {
        this.key = key;
    }
}
