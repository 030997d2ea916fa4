package com.galbevel.connect.core.internal.policy;

import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;

/** The policy's polling interval, in seconds, kept in the SDK's settings (0: no polling). */
public final class PolicySettings {
    private PolicySettings() {
    }

    public static long getPollingInterval() {
        String value = Preferences.getString(PreferenceKey.PolicyPollingInterval);
        return value == null ? 0L : Long.parseLong(value);
    }

    static void setPollingInterval(int seconds) {
        Preferences.setString(PreferenceKey.PolicyPollingInterval, String.valueOf(seconds));
    }
}
