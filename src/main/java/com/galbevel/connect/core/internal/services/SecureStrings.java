/*
 * Holds a lazily created singleton whose initialize forwards to DeviceChecks.refresh, and a
 * private routine that rebuilds a string from a slice of a static character table. The routine
 * applies its steps in a fixed order: optional bit unpacking, left rotation, optional reversal,
 * then subtracting a shift from each char. It runs under a shared lock because its loop index is a
 * shared static field.
 */
package com.galbevel.connect.core.internal.services;

import android.content.Context;

import com.strings.codec.ShiftCodecState;

import java.io.UnsupportedEncodingException;

public final class SecureStrings {
    private static SecureStrings instance;
    private static char[] table;

    static {
        initTable();
    }

    public static SecureStrings getInstance() {
        // The class lock makes lazy creation race-free, so concurrent callers get the same
        // instance.
        synchronized (SecureStrings.class) {
            if (instance == null) {
                instance = new SecureStrings();
            }
            return instance;
        }
    }

    public final void initialize(Context context) {
        // The instance lock is held while DeviceChecks.refresh takes its class lock, so the two
        // locks nest in that order.
        synchronized (this) {
            DeviceChecks.refresh(context);
        }
    }

    // Decodes a slice of the character table, optionally unpacked by a bit mask, rotated, reversed and shifted.
    private static String decrypt(boolean z, String str, int[] params) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char to one byte, so byte positions match char positions for the
        // mask test.
        byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
        synchronized (ShiftCodecState.LOCK) {
            // params holds offset, length, shift and rotation in that order; offset plus length
            // must fit in the table or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = table;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (bytes != null) {
                char[] unpacked = new char[length];
                ShiftCodecState.index = 0;
                char previous = 0;
                // A byte equal to 1 adds one to the doubled char, and the previous output is
                // subtracted; for example, chars {3, 4} with bytes {1, 0} give 7, then 8 minus 7 =
                // 1.
                while (ShiftCodecState.index < length) {
                    if (bytes[ShiftCodecState.index] == 1) {
                        unpacked[ShiftCodecState.index] = (char) (((chars[ShiftCodecState.index] << 1) + 1) - previous);
                    } else {
                        unpacked[ShiftCodecState.index] = (char) ((chars[ShiftCodecState.index] << 1) - previous);
                    }
                    previous = unpacked[ShiftCodecState.index];
                    ShiftCodecState.index++;
                }
                chars = unpacked;
            }
            // Rotates left: with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int remainder = length - rotation;
                System.arraycopy(copy, 0, chars, remainder, rotation);
                System.arraycopy(copy, rotation, chars, 0, remainder);
            }
            if (z) {
                char[] reversed = new char[length];
                ShiftCodecState.index = 0;
                while (ShiftCodecState.index < length) {
                    reversed[ShiftCodecState.index] = chars[(length - ShiftCodecState.index) - 1];
                    ShiftCodecState.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (ShiftCodecState.index = 0; ShiftCodecState.index < length; ShiftCodecState.index++) {
                    // Subtracts the same shift from every char; a shift of 0 or less skips this
                    // step.
                    chars[ShiftCodecState.index] = (char) (chars[ShiftCodecState.index] - params[2]);
                }
            }
            return new String(chars);
        }
    }

    static void initTable() {
        table = new char[]{};
    }
}
