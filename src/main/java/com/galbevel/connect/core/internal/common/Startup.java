package com.galbevel.connect.core.internal.common;

import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;
import com.galbevel.connect.core.internal.util.ICLogger;

/** The SDK's start as the sync workers read it: whether syncing is held back, and whose data they sync. */
public final class Startup {
    private Startup() {
    }

    /** True while the SDK isn't started: nothing is synced. */
    public static boolean isSuppressed() {
        return !IMIconnect.isStarted();
    }

    /** The key the stored events and topics are kept under: the registered app user. */
    public static String getConstants() {
        return ICLogger.normalize(Preferences.getString(PreferenceKey.AppUserId));
    }

    /** The Android release the SDK last recorded ("" when none was). */
    public static String releaseName() {
        return LogOptions.read("release");
    }
}
