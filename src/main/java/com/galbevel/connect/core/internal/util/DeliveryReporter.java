/*
 * Publishes a delivery event carrying the message's transaction id and its delivery time in epoch
 * milliseconds, but only once the SDK is started.
 */
package com.galbevel.connect.core.internal.util;

import android.content.Context;

import com.galbevel.connect.core.callbacks.ICPublishEventCallback;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.messaging.ICMessage;

import android.os.Bundle;

/** Tells the server that a message reached this device, as an app event naming it. */
public final class DeliveryReporter {
    private DeliveryReporter() {
    }

    public static void report(Context context, ICMessage message, ICPublishEventCallback callback) {
        if (!IMIconnect.isStarted()) {
            // Before the SDK starts, the report is dropped and the callback is never called.
            return;
        }
        Bundle event = new Bundle();
        event.putString("transactionId", message.getTransactionId());
        // A message with no delivery date is stamped with the current time.
        event.putLong("deliveredAt", message.getDeliveredAt() == null ? System.currentTimeMillis()
                : message.getDeliveredAt().getTime());
        IMIconnect.publishEvent(event, callback);
    }
}
