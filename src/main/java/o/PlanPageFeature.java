package o;

import shared.FeatureFlag;

/** Features of the plan page switched by the remote config (key "features.NAME"); off unless it turns them on. */
public enum PlanPageFeature implements FeatureFlag {
    CSJ_DENVER;

    @Override
    public String key() {
        return "features." + name();
    }

    @Override
    public boolean enabledByDefault() {
        return false;
    }
}
