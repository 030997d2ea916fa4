package com.galbevel.connect.core.internal;

/** Whether the SDK has a stored start-up configuration (an app id and client key) to start from. */
public enum ConfigState {
    ACTIVE, INACTIVE
}
