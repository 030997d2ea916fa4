package com.galbevel.connect.core.internal.registration;

import android.text.TextUtils;

import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.storage.DeviceStore;

/** Whether the stored registration is complete. */
public final class RegistrationState {
    private RegistrationState() {
    }

    /** A registration counts when the stored profile has its device id. */
    public static boolean isValid() {
        return !TextUtils.isEmpty(DeviceStore.readDeviceId());
    }

    public static void verify() throws ICException {
        if (!DeviceStore.isRegistered() || !isValid()) {
            throw new ICException(ICErrorCode.NotRegistered, "");
        }
    }
}
