/*
 * Handles the completion of a message publish and then reports the outcome to a wrapped callback.
 * On failure it marks the message NotSent and logs an error. On success it copies the message id
 * and submission date from the response JSON, using the current time if no date results. For plain
 * messages it then moves the thread's updatedAt forward and saves the thread and the message when
 * storage exists. JSON keys and log text come from decrypt, which XORs characters under
 * StringCipher's shared lock.
 */
package com.galbevel.connect.core.messaging;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.runtime.StringCipher;
import com.galbevel.connect.core.callbacks.ICPublishMessageCallback;
import com.galbevel.connect.core.enums.ICMessageStatus;
import com.galbevel.connect.core.enums.ICMessageType;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.c.ICConfig;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.util.DateParser;

import java.util.Date;

import org.json.JSONObject;

final class ICMessaging$6 implements ICConfig {
    // Rolling counters updated alongside the message handling.
    private static int sequence = 1;
    /**
     * Fixed key XORed into every character that decrypt produces, so changing it changes every key
     * and log text in this class.
     */
    private static long cipherKey = 6775698631343038010L;
    private static int index;
    private ICMessage icMessage;
    private ICPublishMessageCallback callback;

    ICMessaging$6(ICMessage icMessage, ICPublishMessageCallback callback) {
        this.icMessage = icMessage;
        this.callback = callback;
    }

    @Override
    public final void onPublishMessageComplete(JSONObject data, ICException exception) {
        index = (sequence + 85) % 128;
        // A non-null exception means the publish failed, so data is never read on this path and
        // the message keeps no id or date from it.
        if (exception != null) {
            icMessage.setStatus(ICMessageStatus.NotSent);

            if (Logger.isLoggable(ErrorLevel.ERROR)) {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] tagOut = new Object[1];
                // The multiplier is 61344 minus the sign of the action key timeout: a positive
                // timeout gives 61343 and zero gives 61344.
                decrypt("",
                        61344 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), tagOut);
                String tag = ((String) tagOut[0]).intern();
                long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object[] prefixOut = new Object[1];
                decrypt("",
                        (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 53896, prefixOut);
                Logger.logError(
                        ErrorLevel.ERROR,
                        tag,
                        ((String) prefixOut[0]).intern() + icMessage.toString(),
                        exception);
            }

        } else {
            float complexValue = TypedValue.complexToFloat(0);
            Object[] idKeyOut = new Object[1];
            // complexToFloat(0) yields 0.0, so the sign term is 0 and the multiplier is 21787.
            decrypt("", (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 21787, idKeyOut);
            // optString returns an empty string rather than null when the key is absent, so the
            // message id is never set to null here.
            icMessage.setMessageId(data.optString(((String) idKeyOut[0]).intern()));
            // A packed position of 0 has its child bit clear, so the type is group (0) and the
            // multiplier is 51593.
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            Object[] dateKeyOut = new Object[1];
            decrypt("", packedPositionType + 51593, dateKeyOut);
            Date date = DateParser.parse(data.optString(((String) dateKeyOut[0]).intern()));
            // The fallback keeps submittedAt non-null, which the after() call in the thread
            // comparison below needs.
            if (date == null) {
                date = new Date();
            }

            icMessage.setSubmittedAt(date);

            // Only ordinary messages update the thread and storage; other types keep only the new
            // id and date.
            if (icMessage.getType() == ICMessageType.Message) {
                ICThread thread = icMessage.getThread();

                Date updatedAt = thread.getUpdatedAt();
                Date submittedAt = icMessage.getSubmittedAt();
                // Keeps the later of the two times: a thread updated at t=100 and a submission at
                // t=105 gives 105, while a submission at t=95 keeps 100. A null updatedAt takes
                // the submission time.
                if (updatedAt == null || submittedAt.after(updatedAt)) {
                    thread.setUpdatedAt(submittedAt);
                } else {
                    thread.setUpdatedAt(updatedAt);
                }

                icMessage.setThread(thread);

                // Without storage nothing is persisted, but the in-memory thread and message still
                // carry the new values. The thread is saved before the message.
                if (ICMessaging.getStorage() != null) {
                    ICMessaging.getStorage().saveThread(thread);
                    ICMessaging.getStorage().saveMessage(icMessage);
                }
            }

            if (Logger.isLoggable(ErrorLevel.INFO)) {
                // Uptime since boot is positive, so the sign term is 1 and the multiplier is
                // 61343.
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] tagOut = new Object[1];
                decrypt("",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61342, tagOut);
                String tag = ((String) tagOut[0]).intern();
                // normalizeMetaState(0) returns 0, so the multiplier is 23369.
                int metaState = KeyEvent.normalizeMetaState(0);
                Object[] prefixOut = new Object[1];
                decrypt("", 23369 - metaState, prefixOut);
                Logger.log(
                        ErrorLevel.INFO,
                        tag,
                        ((String) prefixOut[0]).intern() + icMessage.toString());
            }
        }

        // Runs on both paths after the message has been updated, so the callback sees the final
        // status, id and date. The callback receives the message object, not the raw JSON.
        if (callback != null) {
            index = (sequence + 111) % 128;
            callback.onPublishMessageComplete(icMessage, exception);
        }
    }

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decrypt(String encoded, int multiplier, Object[] out) {
        // encoded must be non-null, because the length of source is read below.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop position and multiplier live in shared static fields of StringCipher, so the
        // lock keeps concurrent calls from overwriting each other's index mid-loop.
        synchronized (StringCipher.lock) {
            StringCipher.multiplier = multiplier;
            char[] decoded = new char[source.length];
            StringCipher.index = 0;
            while (StringCipher.index < source.length) {
                // Each output character is the input character XORed with position times
                // multiplier and with cipherKey, cut to 16 bits; at position 0 only the key
                // applies.
                decoded[StringCipher.index] = (char) (source[StringCipher.index]
                        ^ StringCipher.index * StringCipher.multiplier ^ cipherKey);
                StringCipher.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

}
