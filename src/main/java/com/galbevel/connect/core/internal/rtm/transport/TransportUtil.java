/*
 * Unsubscribes from a topic over the transport held by TransportHolder, checking the topic and the
 * connection first and reporting the outcome to an optional callback. A failed check is logged at
 * error level and handed to the callback without calling the transport. Otherwise an info line is
 * logged and the transport's unsubscribe finishes in an anonymous listener that logs the result
 * and forwards it. Each log and error text is rebuilt at call time by one of two decoders, and
 * each decoder holds a static lock because its loop state lives in shared static fields.
 */
package com.galbevel.connect.core.internal.rtm.transport;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.strings.cipher.CryptoUtil;
import com.strings.cipher.XteaState;
import com.galbevel.connect.core.callbacks.ICUnsubscribeTopicCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.rtm.transport.api.CompletionListener;
import com.galbevel.connect.core.internal.rtm.transport.api.Transport;

public final class TransportUtil {

    /**
     * The topic check runs before the connection check, so an empty or null topic is reported as
     * InvalidParameterValue even when there is no connection.
     */
    public static void unsubscribe(String topic, final String tag, ICUnsubscribeTopicCallback callback) {
        ICException error = null;
        Transport transport = TransportHolder.get();

        try {
            if (TextUtils.isEmpty(topic)) {
                Object[] result = new Object[1];
                decrypt(new int[]{}, 31 - Drawable.resolveOpacity(0, 0), result);
                throw new ICException(ICErrorCode.InvalidParameterValue, ((String) result[0]).intern());
            }
            checkConnected(transport);
        } catch (ICException ex) {
            error = ex;
        }

        if (error != null) {
            if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] result = new Object[1];
                // Uptime is positive on a running device, so the sign term is 1 and the clip
                // length becomes 18.
                decrypt(new int[]{}, 19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), result);
                Logger.log(ErrorLevel.ERROR, tag, ((String) result[0]).intern(), error);
            }
            if (callback != null)
                callback.onUnsubscribeTopicComplete(topic, error);
            // Returning here means the transport is never asked to unsubscribe a rejected topic or
            // to work without a connection.
            return;
        }

        if (Logger.isEnabled(ErrorLevel.INFO, true)) {
            Object[] result = new Object[1];
            // TextUtils.indexOf finds nothing in an empty string and returns -1, so the clip
            // length is 28.
            decrypt(new int[]{}, TextUtils.indexOf("", '0', 0) + 29, result);
            Logger.log(ErrorLevel.INFO, tag, ((String) result[0]).intern() + topic);
        }

        // now perform the actual unsubscribe command
        final String topicFinal = topic;
        final ICUnsubscribeTopicCallback callbackFinal = callback;

        // The caller's callback runs only inside onComplete, after the transport reports its
        // result.
        transport.unsubscribe(topic, new CompletionListener() {
            private static final long KEY = 2919347836065728345L;
            // Always true, and passed as the second argument to Logger.isEnabled.
            private boolean logEnabled = true;

            @Override
            public final void onComplete(ICException error) {
                if (error != null) {
                    if (Logger.isEnabled(ErrorLevel.ERROR, logEnabled)) {
                        Object[] result = new Object[1];
                        decode("", 1 - (android.os.Process.myTid() >> 22), result);
                        Logger.log(ErrorLevel.ERROR, tag, ((String) result[0]).intern() + topicFinal, error);
                    }
                } else if (Logger.isEnabled(ErrorLevel.INFO, logEnabled)) {
                    Object[] result = new Object[1];
                    // The key repeat delay is in milliseconds, so shifting it right by 16 gives 0
                    // for any delay under 65536 and the length argument is 1.
                    decode("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1, result);
                    Logger.log(ErrorLevel.INFO, tag, ((String) result[0]).intern() + topicFinal);
                }
                if (callbackFinal != null)
                    callbackFinal.onUnsubscribeTopicComplete(topicFinal, error);
            }

            // decodes an embedded string with KEY and stores it in result[0]
            private void decode(String data, int length, Object[] result) {
                char[] chars = data != null ? data.toCharArray() : null;
                String text;
                synchronized (CryptoUtil.LOCK) {
                    char[] decoded = CryptoUtil.prepare(KEY, chars, length);
                    // The first four decoded chars act as a rolling key. Each later char is XORed
                    // with the key char at index mod 4 and with its distance past those four times
                    // KEY, cut to 16 bits. Only the chars after the first four form the result.
                    CryptoUtil.index = 4;
                    while (CryptoUtil.index < decoded.length) {
                        CryptoUtil.offset = CryptoUtil.index - 4;
                        decoded[CryptoUtil.index] = (char) (int) (decoded[CryptoUtil.index]
                                ^ decoded[CryptoUtil.index % 4]
                                ^ CryptoUtil.offset * KEY);
                        CryptoUtil.index++;
                    }
                    text = new String(decoded, 4, decoded.length - 4);
                }
                result[0] = text;
            }
        });
    }

    private static void checkConnected(Transport transport) throws ICException {
        // There are two ways to reach NotConnected: no transport exists yet or after reset, or the
        // transport reports it is not connected.
        if (transport == null || !transport.isConnected()) {
            Object[] result = new Object[1];
            // View.getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so the clip
            // length is 13.
            decrypt(new int[]{}, View.getDefaultSize(0, 0) + 13, result);
            throw new ICException(ICErrorCode.NotConnected, ((String) result[0]).intern());
        }
    }

    private static int[] keyTable = {};

    // decodes an embedded string with keyTable and stores the first clipLength chars in result[0]
    private static void decrypt(int[] values, int clipLength, Object[] result) {
        synchronized (XteaState.LOCK) {
            char[] c = new char[4];
            // Each int holds two 16-bit chars, so the output has twice as many chars as there are
            // ints. Ints are read in pairs, so values needs an even length.
            char[] tmp = new char[values.length << 1];
            // Working on a copy means keyTable itself is never handed to expandKey.
            int[] keyCopy = keyTable.clone();

            // XteaState's counter and halves are shared statics, which is why the whole loop runs
            // under XteaState.LOCK.
            XteaState.index = 0;
            while (XteaState.index < values.length) {
                c[0] = (char) (values[XteaState.index] >> 16);
                c[1] = ((char) values[XteaState.index]);
                c[2] = (char) (values[XteaState.index + 1] >> 16);
                c[3] = ((char) values[XteaState.index + 1]);
                XteaState.v0 = ((c[0] << 16) + c[1]);
                XteaState.v1 = ((c[2] << 16) + c[3]);

                XteaState.expandKey(keyCopy);

                // Each of the 16 rounds XORs the left half with a round key, mixes it into the
                // right half through f, then swaps the halves. The swap after the loop undoes the
                // last one before key words 16 and 17 are applied.
                for (int i = 0; i < 16; i++) {
                    XteaState.v0 ^= keyCopy[i];
                    XteaState.v1 ^= XteaState.f(XteaState.v0);

                    int tmpv = XteaState.v0;
                    XteaState.v0 = XteaState.v1;
                    XteaState.v1 = tmpv;
                }
                int tmpv = XteaState.v0;
                XteaState.v0 = XteaState.v1;
                XteaState.v1 = tmpv;

                XteaState.v1 ^= keyCopy[16];
                XteaState.v0 ^= keyCopy[17];

                c[0] = (char) (XteaState.v0 >>> 16);
                c[1] = (char) XteaState.v0;
                c[2] = (char) (XteaState.v1 >>> 16);
                c[3] = (char) XteaState.v1;
                XteaState.expandKey(keyCopy);

                tmp[XteaState.index << 1] = c[0];
                tmp[(XteaState.index << 1) + 1] = c[1];
                tmp[(XteaState.index << 1) + 2] = c[2];
                tmp[(XteaState.index << 1) + 3] = c[3];

                XteaState.index += 2;
            }


            // Chars past clipLength are dropped from the decoded buffer.
            result[0] = new String(tmp, 0, clipLength);
            return;
        }
    }
}
