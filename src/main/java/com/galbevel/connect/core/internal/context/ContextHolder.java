package com.galbevel.connect.core.internal.context;

import android.content.Context;

/** Holds the application context the SDK was started with. */
public final class ContextHolder {
    private static volatile Context context;

    private ContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context newContext) {
        context = newContext;
    }
}
