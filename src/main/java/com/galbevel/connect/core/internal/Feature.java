package com.galbevel.connect.core.internal;

/** SDK features the server's policy can switch. */
public enum Feature {
    POLICY, PUSH, RTM
}
