/*
 * Passes single-string saves, list saves and a check call to the value provider that the storage
 * manager returns for the application context, logging any exception at error level. Save and
 * saveAll turn an exception into a false result. Check either returns false or throws
 * ArithmeticException after a failure, depending on the parity of cursor. Every public method and
 * the provider lookup lock on the class, so calls run one at a time and share the static counters
 * seed and cursor. Log tag and message text are built at run time by decode, which needs the key
 * that init sets.
 */
package com.galbevel.connect.core.internal.data;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoder.state.ShiftDecoderState;
import com.galbevel.connect.core.internal.context.ContextHolder;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.persistence.provider.ValueProvider;

import java.util.List;

public final class ConfigGateway {
    /**
     * Subtracted from every character in decode; it stays zero until init runs.
     */
    private static int key;
    /**
     * seed and cursor are shared counters kept in 0..127 by the % 128 steps; each method rewrites
     * one from the other, and the parity of cursor chooses branches.
     */
    private static int seed = 1;
    private static int cursor;

    static {
        // Runs before anything else in the initializer, so key is set before any decode call.
        init();
        ViewConfiguration.getGlobalActionKeyTimeout();
        android.os.Process.myTid();
        TextUtils.lastIndexOf("", '0');
        // cursor is still 0 here, so seed becomes 81.
        seed = (cursor + 81) % 128;
    }

    public static boolean save(String s) {
        synchronized (ConfigGateway.class) {
            // Example: with seed 81, cursor = 178 % 128 = 50, which is even, so the provider's own
            // result is returned; an odd cursor saves, then throws into the catch below and yields
            // false.
            cursor = (seed + 97) % 128;
            boolean flag;
            try {
                if (cursor % 2 != 0) {
                    provider().save(s);
                    throw new NullPointerException();
                } else {
                    flag = provider().save(s);
                }
            } catch (Exception e) {
                if (Logger.isLoggable(LogLevel.ERROR, true)) {
                    LogLevel level = LogLevel.ERROR;
                    Object[] tagOut = new Object[1];
                    decode(true, 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            13 - Gravity.getAbsoluteGravity(0, 0), "", KeyEvent.getDeadChar(0, 0) + 259, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    Object[] messageOut = new Object[1];
                    decode(false, 37 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (android.os.Process.myPid() >> 22) + 16, "",
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 256, messageOut);
                    // The decoded message is followed by the input string, and the exception is
                    // passed along.
                    Logger.logException(level, tag, ((String) messageOut[0]).intern() + s, e);
                    seed = (cursor + 87) % 128;
                }
                // Failure is reported as false whether or not anything was logged.
                flag = false;
            }
            return flag;
        }
    }

    public static boolean saveAll(List<String> strings) {
        synchronized (ConfigGateway.class) {
            // Example: with seed 81, cursor = 158 % 128 = 30, which is even, so the batch result
            // from the provider is returned.
            cursor = (seed + 77) % 128;
            boolean flag;
            try {
                if (cursor % 2 != 0) {
                    provider().saveAll(strings);
                    throw new NullPointerException();
                } else {
                    flag = provider().saveAll(strings);
                }
            } catch (Exception e) {
                if (Logger.isLoggable(LogLevel.ERROR, true)) {
                    LogLevel level = LogLevel.ERROR;
                    float minVolume = AudioTrack.getMinVolume();
                    Object[] tagOut = new Object[1];
                    decode(true, (ViewConfiguration.getLongPressTimeout() >> 16) + 17,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13, "",
                            TextUtils.lastIndexOf("", '0', 0) + 260, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    Object[] messageOut = new Object[1];
                    decode(true, 26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            Long.signum(android.os.Process.getElapsedCpuTime()) + 13, "",
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 255, messageOut);
                    // The list is appended through its toString form.
                    Logger.logException(level, tag, ((String) messageOut[0]).intern() + strings, e);
                    cursor = (seed + 19) % 128;
                }
                flag = false;
            }
            return flag;
        }
    }

    public static boolean check() {
        boolean result;
        synchronized (ConfigGateway.class) {
            try {
                // On success the provider's answer is returned unchanged once the lock is
                // released.
                result = provider().check();
            } catch (Exception ex) {
                if (Logger.isLoggable(LogLevel.ERROR, true)) {
                    LogLevel level = LogLevel.ERROR;
                    float length = PointF.length(0.0F, 0.0F);
                    Object[] tagOut = new Object[1];
                    decode(true, 17 - TextUtils.getCapsMode("", 0, 0),
                            13 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), "",
                            259 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    Object[] messageOut = new Object[1];
                    decode(false, 26 - Long.signum(SystemClock.elapsedRealtimeNanos()),
                            1 - Color.argb(0, 0, 0, 0), "", 259 - View.resolveSizeAndState(0, 0, 0), messageOut);
                    Logger.logException(level, tag, ((String) messageOut[0]).intern(), ex);
                    cursor = (seed + 33) % 128;
                }
                // Example: with seed 81, cursor = 98, which is even, so false is returned; an odd
                // value throws ArithmeticException to the caller instead.
                cursor = (seed + 17) % 128;
                if (cursor % 2 == 0) {
                    return false;
                } else {
                    throw new ArithmeticException();
                }
            }
        }

        return result;
    }

    /**
     * Looks the provider up again on every call rather than caching it. Callers already hold the
     * class lock, and the lock is reentrant, so the nested synchronized block does not block.
     */
    private static ValueProvider provider() {
        ValueProvider valueProvider;
        synchronized (ConfigGateway.class) {
            seed = (cursor + 91) % 128;
            valueProvider = StorageManager.getInstance(ContextHolder.getContext()).getStore().getValueProvider();
            cursor = (seed + 77) % 128;
        }

        return valueProvider;
    }

    // Shifts each char by the offset minus the key, rotates left by the given amount and optionally reverses
    private static void decode(boolean reverse, int length, int rotation, String encoded, int offset, Object[] out) {
        // The loop below runs to length, not to the source's size, so the source must hold at
        // least length characters.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The working fields in ShiftDecoderState are shared statics, so two decodes running at
        // once without this lock would corrupt each other's index.
        synchronized (ShiftDecoderState.lock) {
            char[] decoded = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = source[ShiftDecoderState.index];
                // Example: with offset 259 and key 158, each character rises by 101, wrapped to 16
                // bits.
                decoded[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                decoded[ShiftDecoderState.index] -= key;
                ShiftDecoderState.index++;
            }
            // Left rotation, with the character at position rotation moving to the front. Example:
            // length 5, rotation 2 turns "abcde" into "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, decoded, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal happens after the rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = decoded[(length - ShiftDecoderState.index) - 1];
                    ShiftDecoderState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }

        // The result goes back through out[0], and callers intern it.
        out[0] = result;
    }

    static void init() {
        key = 158;
    }
}
