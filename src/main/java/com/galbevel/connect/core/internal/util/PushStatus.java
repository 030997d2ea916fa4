package com.galbevel.connect.core.internal.util;

import android.content.Context;

import com.galbevel.connect.core.internal.policy.PolicyManager;

/** Whether push is on for this app: yes unless the server's policy turns it off. */
public final class PushStatus {
    private PushStatus() {
    }

    public static boolean isEnabled(Context context) {
        PolicyManager manager = PolicyManager.getInstance();
        return manager == null || manager.getPolicy().isEnabled("push", true);
    }
}
