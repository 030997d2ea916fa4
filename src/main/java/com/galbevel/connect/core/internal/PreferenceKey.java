package com.galbevel.connect.core.internal;

/** Keys of the SDK's own settings. */
public enum PreferenceKey {
    Registered, AppId, ClientKey, ServerDomain, Environment, DeviceId, AppUserId, CustomerId,
    AppUserSystemGenerated, Guest, PushToken, PolicyPollingInterval
}
