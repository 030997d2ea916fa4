package com.galbevel.connect.core.internal.policy;

import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;
import com.galbevel.connect.core.internal.server.Endpoint;

/** The policy's polling interval, in seconds, kept in the SDK's settings (0: no polling). */
public final class PolicySettings {
    PolicySettings() {
    }

    /** The path the policy is fetched from. */
    public String getPolicyPath() {
        return Endpoint.PolicyEndpoint.getPath();
    }

    public Registration getRegistrationSettings() {
        return new Registration();
    }

    /** Whether the policy lets the app register devices. */
    public static final class Registration {
        public boolean isEnabled() {
            return RegistrationPolicy.isEnabled();
        }
    }

    public static long getPollingInterval() {
        String value = Preferences.getString(PreferenceKey.PolicyPollingInterval);
        return value == null ? 0L : Long.parseLong(value);
    }

    static void setPollingInterval(int seconds) {
        Preferences.setString(PreferenceKey.PolicyPollingInterval, String.valueOf(seconds));
    }
}
