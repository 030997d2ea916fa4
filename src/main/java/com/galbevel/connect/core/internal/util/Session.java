package com.galbevel.connect.core.internal.util;

import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;
import com.galbevel.connect.core.internal.network.headers.SecurityTokenManager;

/** The app and user this device is registered for. */
public final class Session {
    private Session() {
    }

    public static boolean isGuest() {
        return Preferences.getBoolean(PreferenceKey.Guest);
    }

    public static String getAppId() {
        return ICLogger.normalize(Preferences.getString(PreferenceKey.AppId));
    }

    public static String getUserId() {
        return ICLogger.normalize(UserSession.getUserId());
    }

    public static String getClientKey() {
        return ICLogger.normalize(Preferences.getString(PreferenceKey.ClientKey));
    }

    /** The security token the app set for this session (null when none is). */
    public static String getToken() {
        return SecurityTokenManager.getToken();
    }
}
