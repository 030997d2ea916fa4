package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.enums.ICMessageSynchronizationMode;

/**
 * ICMessageSynchronizationPolicy describes messages and events synchronization policies and rules.
 */
public class ICMessageSynchronizationPolicy {

    ICMessageSynchronizationMode mode;

    int firstLimit;

    int secondLimit;

    /**
     * Set the synchronization mode.
     *
     *
     * @param mode describes operation mode
     */
    public void setMode(ICMessageSynchronizationMode mode) {
        this.mode = mode;
    }

    /**
     * Define the message synchronization limits.
     * Negative values are ignored; both limits are only set when neither is negative.
     *
     * @param firstLimit first limit value.
     * @param secondLimit second limit value.
     */
    public void setLimits(int firstLimit, int secondLimit) {
        if (firstLimit < 0 || secondLimit < 0) {
            return;
        }
        this.firstLimit = firstLimit;
        this.secondLimit = secondLimit;
    }

}
