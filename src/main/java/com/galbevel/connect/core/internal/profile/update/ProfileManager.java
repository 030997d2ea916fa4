package com.galbevel.connect.core.internal.profile.update;

import com.galbevel.connect.core.callbacks.ICUpdateProfileDataCallback;

/** Sends a profile event of this device to the server. */
public final class ProfileManager {
    private ProfileManager() {
    }

    public static void updateProfile(String event, ICUpdateProfileDataCallback callback) {
        ProfileUpdater.update("event", event, callback);
    }
}
