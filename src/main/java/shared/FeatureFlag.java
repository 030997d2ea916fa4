package shared;

/** A switchable feature: its remote config key and whether it is on when the config names it not. */
public interface FeatureFlag {
    String key();

    boolean enabledByDefault();
}
