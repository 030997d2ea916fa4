/*
 * Reads the app user id straight from stored preferences; Session wraps it so that null becomes
 * empty text.
 */
package com.galbevel.connect.core.internal.util;

import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;

/** The registered app user. */
public final class UserSession {
    private UserSession() {
    }

    public static String getUserId() {
        return Preferences.getString(PreferenceKey.AppUserId);
    }
}
