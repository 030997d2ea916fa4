package com.galbevel.connect.core.internal.platform;

import android.content.Context;

import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.context.ContextHolder;

/** Push settings of the platform: pushes are taken only for a registered device. */
public final class Preferences {
    private Preferences() {
    }

    public static boolean isPushAllowed(Context context) {
        if (ContextHolder.getContext() == null) {
            ContextHolder.setContext(context.getApplicationContext());
        }
        return com.galbevel.connect.core.internal.Preferences.getBoolean(PreferenceKey.Registered);
    }
}
