/*
 * Bridges the two ICDeviceProfile listener interfaces to a ResponseCallback. A success arrives in
 * setServerDomain, which logs the response at DEBUG when that level is enabled and then passes it
 * to onResponse. An error arrives in values, which logs it through logError and then hands it to
 * onResponseError wrapped in a ResponseException. Every log tag and message prefix is produced by
 * decode, which runs 16 reverse cipher rounds over character pairs. It uses four static keys that
 * the static initializer sets through initKeys, so the keys are shared by all instances.
 */
package com.galbevel.connect.core.internal.network.request;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.b.d.ICDeviceProfile;
import com.b.d.getAppId;
import com.b.d.getDefaultDeviceId;
import com.crypto.strings.TeaState;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;

final class ResponseAdapter<T> implements ICDeviceProfile.valueOf<T>, ICDeviceProfile.values {
    /**
     * May be null; both paths then only log and forward nothing.
     */
    private ResponseCallback<T> callback;
    private static char key3;
    private static int flowStateNext = 1;
    private static int flowState;
    private static char key1;
    private static char key2;
    private static char key0;

    static {
        // The keys must be set before any decode call, and a static initializer runs before any
        // instance method can reach decode.
        initKeys();
        ViewConfiguration.getKeyRepeatDelay();
        flowState = (flowStateNext + 121) % 128;
    }

    public ResponseAdapter(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override // com.b.d.ICDeviceProfile.valueOf
    public final void setServerDomain(T response) {
        int i = flowState;
        flowStateNext = (i + 25) % 128;
        if (Logger.isLoggable(LogLevel.DEBUG, true)) {
            flowStateNext = (i + 75) % 128;
            // combineMeasuredStates ORs its arguments, so combined is 0 and the length passed on
            // is 14.
            int combined = View.combineMeasuredStates(0, 0);
            Object[] tagOut = new Object[1];
            decode("", 14-combined, tagOut);
            Logger.log(LogLevel.DEBUG, ((String) tagOut[0]).intern(), response.toString());
        }
        // Forwarding happens only when a callback was supplied.
        if (callback != null) {
            flowState = (flowStateNext + 117) % 128;
            callback.onResponse(response);
        }
        int state = flowState;
        flowStateNext = (state + 81) % 128;
        if (state % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    @Override // com.b.d.ICDeviceProfile.values
    public final void values(getDefaultDeviceId error) {
        int i = flowState;
        flowStateNext = (i + 41) % 128;
        if (i % 2 != 0) {
            logError(error);
            throw new NullPointerException();
        }
        // Logging comes before the callback, so the error is recorded even if onResponseError
        // throws.
        logError(error);
        ResponseCallback<T> responseCallback = callback;
        if (responseCallback != null) {
            // ResponseException carries only the error's localized message.
            responseCallback.onResponseError(new ResponseException(error));
        }
        flowState = (flowStateNext + 99) % 128;
    }

    /**
     * Returns at once unless ERROR logging is enabled. Otherwise it logs the error, and when the
     * error carries a network response it logs three more lines, each with its own tag and prefix:
     * the ICConfig field, the body bytes as text, and the getServerDomain field.
     */
    private static void logError(getDefaultDeviceId error) {
        int i = flowState;
        flowStateNext = (i + 5) % 128;
        if (!Logger.isLoggable(LogLevel.ERROR, true)) {
            flowStateNext = (i + 89) % 128;
            return;
        }
        // lastIndexOf finds no match in an empty string and returns -1, so 13 - (-1) gives a
        // length of 14.
        int lastIndex = TextUtils.lastIndexOf("", '0', 0);
        Object[] errorTagOut = new Object[1];
        decode("", 13-lastIndex, errorTagOut);
        Logger.log(LogLevel.ERROR, ((String) errorTagOut[0]).intern(), error.toString());
        getAppId networkResponse = error.setServerDomain;
        if (networkResponse != null) {
            LogLevel statusLevel = LogLevel.ERROR;
            // On an empty string at offset 0, getOffsetAfter returns 0, which gives 14.
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            Object[] statusTagOut = new Object[1];
            decode("", 14-offsetAfter, statusTagOut);
            String statusTag = ((String) statusTagOut[0]).intern();
            StringBuilder statusMessage = new StringBuilder();
            // Color.blue(0) is 0, so the length is 13.
            int blue = Color.blue(0);
            Object[] statusPrefixOut = new Object[1];
            decode("", 13-blue, statusPrefixOut);
            Logger.log(statusLevel, statusTag, statusMessage.append(((String) statusPrefixOut[0]).intern()).append(networkResponse.ICConfig).toString());
            LogLevel dataLevel = LogLevel.ERROR;
            int axis = MotionEvent.axisFromString("");
            Object[] dataTagOut = new Object[1];
            decode("", 13-axis, dataTagOut);
            String dataTag = ((String) dataTagOut[0]).intern();
            StringBuilder dataMessage = new StringBuilder();
            // A zero measure spec resolves to size 0 with no state bits, so the length is 7.
            int dataSizeAndState = View.resolveSizeAndState(0, 0,
                    0);
            Object[] dataPrefixOut = new Object[1];
            decode("", 7 + dataSizeAndState, dataPrefixOut);
            // The body bytes are turned into text with the platform default charset.
            Logger.log(dataLevel, dataTag, dataMessage.append(((String) dataPrefixOut[0]).intern()).append(new String(networkResponse.valueOf)).toString());
            LogLevel infoLevel = LogLevel.ERROR;
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            Object[] infoTagOut = new Object[1];
            // Any timeout below 65536 shifts down to 0, so the length stays 14.
            decode("", 14-(doubleTapTimeout >> 16), infoTagOut);
            String infoTag = ((String) infoTagOut[0]).intern();
            StringBuilder infoMessage = new StringBuilder();
            int infoSizeAndState = View.resolveSizeAndState(0, 0,
                    0);
            Object[] infoPrefixOut = new Object[1];
            decode("", 14-infoSizeAndState, infoPrefixOut);
            Logger.log(infoLevel, infoTag, infoMessage.append(((String) infoPrefixOut[0]).intern()).append(networkResponse.getServerDomain).toString());
        }
    }

    /**
     * Sets the four 16-bit keys used in decode's rounds. Calling it again restores the same
     * values.
     */
    static void initKeys() {
        key0 = 18653;
        key3 = 39041;
        key1 = 57876;
        key2 = 8667;
    }

    // Decrypts an obfuscated string with a TEA-style cipher and stores the first `length` chars in out[0].
    private static void decode(String encoded, int length, Object[] out) {
        // Characters are consumed two at a time, and chars[index + 1] is read, so the input length
        // must be even.
        char[] chars = encoded == null ? null : encoded.toCharArray();
        // TeaState.index is shared static state, so the lock stops concurrent decodes from moving
        // each other's loop position.
        synchronized(TeaState.lock) {
            char[] decoded = new char[chars.length];
            TeaState.index = 0;
            char[] block = new char[2];
            while(TeaState.index < chars.length) {
                block[0] = chars[TeaState.index];
                block[1] = chars[TeaState.index + 1];
                // sum starts at 58224 and falls by 40503 in each of the 16 rounds, so the round
                // constants are applied in reverse order. The arithmetic is in int.
                int sum = 58224;
                int round;
                for(round = 0; round < 16; ++round) {
                    // The compound assignment narrows back to char, so each half stays within 16
                    // bits.
                    block[1] -= ((block[0] << 4) + key2 ^ block[0] + sum ^ (block[0] >>> 5) + key3);
                    block[0] -= ((block[1] << 4) + key0 ^ block[1] + sum ^ (block[1] >>> 5) + key1);
                    sum -= 40503;
                }
                decoded[TeaState.index] = block[0];
                decoded[TeaState.index + 1] = block[1];
                TeaState.index += 2;
            }
            // Only the first length characters are kept, so length must not exceed the decoded
            // length.
            out[0] = new String(decoded, 0, length);
        }
    }
}
