package com.galbevel.connect.core.internal.common;

import com.galbevel.connect.core.internal.storage.DeviceStore;
import com.galbevel.connect.core.internal.util.ICLogger;

/** The registered device's identity ("" when none is registered). */
public final class DeviceIdentity {
    public String getId() {
        return ICLogger.normalize(DeviceStore.readDeviceId());
    }
}
