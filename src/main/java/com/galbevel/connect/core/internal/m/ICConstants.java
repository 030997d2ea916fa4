package com.galbevel.connect.core.internal.m;

/** Shared checks of the SDK's JSON models. */
public final class ICConstants {
    private ICConstants() {
    }

    /** The value as text ("null" for none). */
    public static String valueOf(Object value) {
        return String.valueOf(value);
    }

    /** True when a nested JSON value is absent. */
    public static boolean isMissing(Object value) {
        return value == null;
    }
}
