package com.galbevel.connect.core.internal.policy;

/** A policy the facade is waiting to apply. */
public class PolicyConfig {
}
