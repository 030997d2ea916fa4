package com.galbevel.connect.core.internal;

import com.galbevel.connect.core.internal.policy.PolicyManager;

/** Whether a feature is on: yes unless the server's policy turns it off. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled(Feature feature) {
        PolicyManager manager = PolicyManager.getInstance();
        return manager == null || manager.getPolicy().isEnabled(feature.name().toLowerCase(java.util.Locale.US), true);
    }
}
