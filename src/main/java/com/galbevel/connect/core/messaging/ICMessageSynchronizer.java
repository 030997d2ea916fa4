package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.internal.util.SdkPreferences;

/**
 * ICMessageSynchronizer describes synchronization logic.
 */
public class ICMessageSynchronizer {

    /**
     * Set policy for messages and events synchronization.
     *
     *
     * @param policy describes synchronization rules.
     */
    public static void setPolicy(ICMessageSynchronizationPolicy policy) {
        if (policy == null) {
            return;
        }
        if (policy.mode != null) {
            SdkPreferences.setSyncModeId(policy.mode.toStringId());
        }
        SdkPreferences.setThreadSyncLimit(policy.firstLimit);
        SdkPreferences.setMessageSyncLimit(policy.secondLimit);
    }

}
