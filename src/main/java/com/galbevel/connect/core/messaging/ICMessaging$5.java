/*
 * Forwards an unread-thread-count result, meaning the count and any exception, unchanged to the
 * wrapped callback. When the wrapped callback is null, completion does nothing, so callers need
 * not supply one.
 */
package com.galbevel.connect.core.messaging;

import com.galbevel.connect.core.callbacks.ICFetchUnReadThreadCountCallback;
import com.galbevel.connect.core.exception.ICException;

final class ICMessaging$5 implements ICFetchUnReadThreadCountCallback {
    private ICFetchUnReadThreadCountCallback callback;

    ICMessaging$5(ICFetchUnReadThreadCountCallback callCal) {
        callback = callCal;
    }


    @Override
    public final void onFetchUnReadThreadCountComplete(int unreadCount, ICException exception) {
        if (callback != null) {
            callback.onFetchUnReadThreadCountComplete(unreadCount, exception);
        }

    }
}
