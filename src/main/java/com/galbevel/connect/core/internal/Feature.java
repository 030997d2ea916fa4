package com.galbevel.connect.core.internal;

/** SDK features the server's policy can switch. */
public enum Feature {
    POLICY, AUTO_START, PUSH, RTM
}
