/*
 * Reads the push id from a reply intent's string extra and publishes the reply text as a new
 * message whose related transaction id is that push.
 */
package com.galbevel.connect.core.internal.util;

import android.content.Context;
import android.content.Intent;

import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICMessaging;

/** Sends a notification's reply text back as a message answering the push it came with. */
public final class ReplySender {
    static final String PUSH_ID = "pushId";

    private ReplySender() {
    }

    public static String getPushId(Intent intent) {
        return intent == null ? null : intent.getStringExtra(PUSH_ID);
    }

    /**
     * Returns false, sending nothing, when messaging isn't started or the id or text is empty;
     * true means publishing was handed off, with no callback for its outcome.
     */
    public static boolean sendReply(Context context, String pushId, String reply) {
        if (!ICMessaging.isStarted() || android.text.TextUtils.isEmpty(pushId) || android.text.TextUtils.isEmpty(reply)) {
            return false;
        }
        ICMessage message = new ICMessage();
        message.setMessage(reply);
        message.setRelatedTransactionId(pushId);
        ICMessaging.getInstance().publishMessage(message, null);
        return true;
    }
}
