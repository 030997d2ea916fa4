/*
 * Fans a new push token out to each listener from ICMessaging.getPushTokenListeners in iteration
 * order, skipping null entries.
 */
package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.callbacks.ICPushTokenListener;

final class ICMessaging$9 implements ICPushTokenListener {
    @Override
    public final void onNewPushToken(String newPushToken) {
        for (ICPushTokenListener listener :
                ICMessaging.getPushTokenListeners()) {
            if (listener != null) {
                listener.onNewPushToken(newPushToken);
            }
        }

    }
}
