/*
 * Callback contract through which policy refresh results reach interested components.
 */
package com.galbevel.connect.core.internal.policy;

public interface PolicyListener {

    void onPolicyUpdate(Policy newPolicy, Policy oldPolicy);

    void onPolicyUnchanged();
}
