package com.galbevel.connect.core.internal.util;

import com.galbevel.connect.core.internal.lifecycle.AppLifecycle;

/** Whether the app is out of sight. */
public final class AppState {
    private AppState() {
    }

    public static boolean isInBackground() {
        return !AppLifecycle.isInForeground();
    }
}
