package com.galbevel.connect.core.internal;

/** Life-cycle states of the SDK. */
public enum SdkStatus {
    STOPPED, STARTING, STARTED, STOPPING
}
