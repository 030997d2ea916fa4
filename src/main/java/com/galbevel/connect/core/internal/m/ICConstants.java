package com.galbevel.connect.core.internal.m;

/** Shared checks of the SDK's JSON models. */
public final class ICConstants {
    private ICConstants() {
    }

    /** True when a nested JSON value is absent. */
    public static boolean isMissing(Object value) {
        return value == null;
    }
}
