package com.galbevel.connect.core.internal;

import android.text.TextUtils;

/** The SDK's stored start-up configuration: the app id and client key a start stores. */
public final class InternalConfig {
    public static final InternalConfig current = new InternalConfig();

    private InternalConfig() {
    }

    public static ConfigState getState(InternalConfig config) {
        return TextUtils.isEmpty(Preferences.getString(PreferenceKey.AppId))
                || TextUtils.isEmpty(Preferences.getString(PreferenceKey.ClientKey))
                ? ConfigState.INACTIVE : ConfigState.ACTIVE;
    }
}
