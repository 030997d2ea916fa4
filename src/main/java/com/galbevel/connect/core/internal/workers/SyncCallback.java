/*
 * Completes a MessageSynchronizer run: onSyncComplete stores in SdkPreferences whether message
 * sync finished, logs the outcome at INFO level if enabled, and then counts down the latch that
 * MessageSyncWorker.doSync waits on. A null exception means success and stores true; a non-null
 * one stores false. Log tags and texts come from decode, which rebuilds strings from a static
 * table as running sums under SumDecoderState.lock.
 */
package com.galbevel.connect.core.internal.workers;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.cipher.state.SumDecoderState;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.sync.messages.MessageSynchronizer;
import com.galbevel.connect.core.internal.util.SdkPreferences;

import java.util.concurrent.CountDownLatch;

/**
 * Callback of a message sync task: records the outcome and releases the waiting worker.
 */
final class SyncCallback implements MessageSynchronizer.SyncCallback {

    /**
     * Alternative 16-bit table that decode reads only when cipherBytes is null.
     */
    private static short[] cipherWords;
    // Counters that drive the opaque branch checks.
    private static int flowCounter;
    /**
     * Added to decode's charOffset to give the first character of each decoded string.
     */
    private static int charBase = 433283184;
    private static int flowState = 1;
    private static byte[] cipherBytes = {};
    /**
     * Added to tableIndex to locate both a table-stored length and the starting read position.
     */
    private static int tableOffset = 1735640648;
    /**
     * Added to lengthOffset to give the string length; a sum of -1 makes decode read the length
     * from the table instead.
     */
    private static int lengthBias = 36;

    /**
     * The latch doSync awaits; each path of onSyncComplete counts it down once.
     */
    private CountDownLatch latch;

    SyncCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    /**
     * Both paths store the completion preference before countDown, so it is already written when
     * doSync's await returns.
     */
    @Override
    public final void onSyncComplete(ICException exception) {
        // Failure path: clearing the flag makes the next doSync run the synchronizer again.
        if (exception != null) {
            flowState = (flowCounter + 71) % 128;
            SdkPreferences.setMessageSyncCompleted(false);
            if (Logger.isEnabled(ErrorLevel.INFO, true)) {
                flowCounter = (flowState + 113) % 128;
                ErrorLevel level = ErrorLevel.INFO;
                int gidForName = android.os.Process.getGidForName("");
                short shift = (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 79);
                byte mask = (byte) Color.blue(0);
                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                int indexOf = TextUtils.indexOf("", '0');
                Object[] tagOut = new Object[1];
                // indexOf("", '0') is -1, so the length is -20 + 1 + 36 = 17 characters.
                decode(gidForName - 433283106, shift, mask, -1735640648 - (jumpTapTimeout >> 16), -20 - indexOf, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int myPid = android.os.Process.myPid();
                short messageShift = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 81);
                float length = PointF.length(0.0F, 0.0F);
                byte messageMask = (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                int trimmedLength = TextUtils.getTrimmedLength("");
                Object[] messageOut = new Object[1];
                // getTrimmedLength("") is 0, so the message length is 12 + 36 = 48.
                decode((myPid >> 22) - 433283107, messageShift, messageMask, -1735640632 - resolveOpacity,
                        12 - trimmedLength, messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
            }
            latch.countDown();
            return;
        }
        // Success path: logged only if INFO logging is enabled.
        if (Logger.isEnabled(ErrorLevel.INFO, true)) {
            ErrorLevel level = ErrorLevel.INFO;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            short shift = (short) (Color.alpha(0) + 79);
            byte mask = (byte) (TextUtils.lastIndexOf("", '0') + 1);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
            Object[] tagOut = new Object[1];
            // jumpTapTimeout >> 16 is 0 for any timeout under 65536 ms, so the tag length is -19 +
            // 36 = 17, the same as on the failure path.
            decode(-433283107 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), shift, mask,
                    -1735640647 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    -19 - (jumpTapTimeout >> 16), tagOut);
            String tag = ((String) tagOut[0]).intern();
            char mirror = AndroidCharacter.getMirror('0');
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            short messageShift = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 88);
            float complexToFloat = TypedValue.complexToFloat(0);
            byte messageMask = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            float length = PointF.length(0.0F, 0.0F);
            Object[] messageOut = new Object[1];
            // PointF.length(0, 0) is 0, so the message length is 28 + 36 = 64.
            decode(-433283059 - mirror, messageShift, messageMask, absoluteGravity - 1735640585,
                    28 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), messageOut);
            Logger.log(level, tag, ((String) messageOut[0]).intern());
            flowState = (flowCounter + 23) % 128;
        }
        // While this stays true, later doSync runs skip the synchronizer.
        SdkPreferences.setMessageSyncCompleted(true);
        latch.countDown();
    }

    /**
     * Decodes an obfuscated string from the cipher table into {@code out[0]}; each character is
     * the previous one plus the next masked table entry.
     */
    private static void decode(int charOffset, short shift, byte mask, int tableIndex, int lengthOffset, Object[] out) {
        if (cipherBytes.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        String result;
        // SumDecoderState's position, current, previous and count are shared statics, so the lock
        // stops concurrent decodes from overwriting each other's progress.
        synchronized (SumDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = SyncCallback.lengthBias;
            int length = lengthOffset + bias;
            int fromTable;
            // A length of -1 switches to the table entry at tableOffset + tableIndex, and
            // fromTable then moves the start position forward by one.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = cipherBytes;
                if (bytes != null) {
                    // The stored entry plus bias is narrowed to byte (or to short for
                    // cipherWords), so a sum above 127 wraps negative and the result is an empty
                    // string.
                    length = (byte) (bytes[tableOffset + tableIndex] + bias);
                } else {
                    length = (short) (cipherWords[tableOffset + tableIndex] + bias);
                }
            }
            // A length of zero or less appends nothing and yields an empty string.
            if (length > 0) {
                // Reading walks backwards from here, one entry per character after the first; with
                // T = tableIndex + tableOffset and a given length of 17, it reads positions T + 15
                // down to T.
                SumDecoderState.position = tableIndex + length - 2 + tableOffset + fromTable;
                SumDecoderState.current = (char) (charOffset + charBase);
                builder.append(SumDecoderState.current);
                SumDecoderState.previous = SumDecoderState.current;
                SumDecoderState.count = 1;
                while (SumDecoderState.count < length) {
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        byte entry = bytes[SumDecoderState.position--];
                        // Each character is the previous one plus ((entry + shift) narrowed to
                        // byte) XOR mask, so entries hold the steps between consecutive
                        // characters; char arithmetic wraps modulo 65536.
                        SumDecoderState.current = (char) (SumDecoderState.previous + ((byte) (entry + shift) ^ mask));
                    } else {
                        short entry = cipherWords[SumDecoderState.position--];
                        SumDecoderState.current = (char) (SumDecoderState.previous + ((short) (entry + shift) ^ mask));
                    }
                    builder.append(SumDecoderState.current);
                    SumDecoderState.previous = SumDecoderState.current;
                    SumDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        out[0] = result;
    }
}
