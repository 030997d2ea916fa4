package com.galbevel.connect.core.internal;

/** Holds the SDK's life-cycle state. */
public final class SdkState {
    private static volatile SdkStatus status = SdkStatus.STOPPED;

    private SdkState() {
    }

    public static void setState(SdkStatus newStatus) {
        status = newStatus;
    }

    public static boolean isInState(SdkStatus expected) {
        return status == expected;
    }

    public static boolean isNotInState(SdkStatus expected) {
        return status != expected;
    }

    /** True unless the SDK is started. */
    public static boolean isStopped() {
        return status != SdkStatus.STARTED;
    }

    /** The registered app user ("" when none is). */
    public static String getUserId() {
        String userId = Preferences.getString(PreferenceKey.AppUserId);
        return userId == null ? "" : userId;
    }
}
