package com.galbevel.connect.core.internal.policy;

/** Whether the server's policy lets the app register devices (yes until a policy says no). */
public final class RegistrationPolicy {
    private RegistrationPolicy() {
    }

    public static boolean isEnabled() {
        PolicyManager manager = PolicyManager.getInstance();
        return manager == null || manager.getPolicy().isEnabled("registration", true);
    }
}
