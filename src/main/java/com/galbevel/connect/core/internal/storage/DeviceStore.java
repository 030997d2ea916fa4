/*
 * Persists the registered profile as separate keys in the SDK's preferences. The Registered flag
 * marks whether those keys describe a current registration; RegistrationState.verify also requires
 * a non-empty device id.
 */
package com.galbevel.connect.core.internal.storage;

import com.galbevel.connect.core.ICDeviceProfile;
import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;

/** Keeps the registered device profile in the SDK's settings. */
public final class DeviceStore {
    private DeviceStore() {
    }

    public static boolean isRegistered() {
        return Preferences.getBoolean(PreferenceKey.Registered);
    }

    public static String readDeviceId() {
        return Preferences.getString(PreferenceKey.DeviceId);
    }

    /**
     * Every profile field is stored before Registered is set to true.
     */
    public static void writeProfile(ICDeviceProfile profile) {
        Preferences.setString(PreferenceKey.DeviceId, profile.getDeviceId());
        Preferences.setString(PreferenceKey.AppUserId, profile.getAppUserId());
        Preferences.setString(PreferenceKey.CustomerId, profile.getCustomerId());
        Preferences.setBoolean(PreferenceKey.AppUserSystemGenerated, profile.isAppUserSystemGenerated());
        Preferences.setBoolean(PreferenceKey.Guest, profile.isGuest());
        Preferences.setBoolean(PreferenceKey.Registered, true);
    }

    /**
     * Drops the Registered flag first, then the id fields. The AppUserSystemGenerated and Guest
     * flags keep their last values.
     */
    public static void clear() {
        Preferences.setBoolean(PreferenceKey.Registered, false);
        Preferences.setString(PreferenceKey.DeviceId, null);
        Preferences.setString(PreferenceKey.AppUserId, null);
        Preferences.setString(PreferenceKey.CustomerId, null);
    }
}
