package com.galbevel.connect.core.internal.util;

import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;

/** Keeps the stored profile in step with updates the server accepted. */
public final class ProfileSync {
    private ProfileSync() {
    }

    public static void onCustomerIdChanged(String customerId) {
        Preferences.setString(PreferenceKey.CustomerId, customerId);
    }
}
