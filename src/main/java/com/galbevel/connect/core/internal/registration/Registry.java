/*
 * Builds a device profile from the stored device id and the given app user id and registers it
 * through the IMIconnect facade.
 */
package com.galbevel.connect.core.internal.registration;

import com.galbevel.connect.core.ICDeviceProfile;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.callbacks.ICRegistrationCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.storage.DeviceStore;

import android.os.Bundle;

public final class Registry {
    private Registry() {
    }

    /** Registers this device for the app user through the facade, then tells the listener. */
    public static void register(String appUserId, final Listener listener, boolean guest) {
        ICDeviceProfile profile = new ICDeviceProfile(DeviceStore.readDeviceId(), appUserId, guest);
        IMIconnect.register(profile, new ICRegistrationCallback() {
            @Override
            public void onRegistrationComplete(Bundle bundle, ICException exception) {
                // The bundle and exception are ignored, so the listener is told on success and on
                // failure alike.
                listener.onReady();
            }
        });
    }
}
