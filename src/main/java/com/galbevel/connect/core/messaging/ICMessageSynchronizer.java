package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.internal.defaults.DefaultsHandler;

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
        DefaultsHandler.setSynchronizationMode(policy.mode.toStringId());
        DefaultsHandler.setFirstLimit(policy.firstLimit);
        DefaultsHandler.setSecondLimit(policy.secondLimit);
    }

}
