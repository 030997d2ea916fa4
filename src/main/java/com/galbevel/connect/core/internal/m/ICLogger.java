/*
 * String helpers that test for emptiness, convert between strings and bytes in a decoded charset
 * with a platform-default fallback, strip a decoded regex pattern, and render hash codes. Like
 * CryptoUtil, the methods rewrite a flowCounter/flowState pair, and the parity of those values can
 * make a call throw. decode has its own table but shares DecoderState.lock and DecoderState.index
 * with CryptoUtil.
 */
package com.galbevel.connect.core.internal.m;

import android.text.TextUtils;

import com.strings.decoder.DecoderState;

import java.io.UnsupportedEncodingException;

public final class ICLogger {
    private static char[] table;
    private static int flowCounter;
    private static int flowState;

    static {
        flowState = 1;
        initTable();
        // flowCounter still holds its default 0, so step is 103. That is odd, so no exception is
        // thrown, and flowState becomes 103.
        int step = flowCounter + 103;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Returns true only for a non-null, non-empty string.
     */
    public static boolean isNotEmpty(String value) {
        int step = flowState + 115;
        flowCounter = step % 128;
        // An odd step makes marker 79, which throws after the emptiness test. With flowState at
        // 103, step is 218 and the call proceeds.
        int marker = step % 2 != 0 ? 79 : 29;
        boolean empty = TextUtils.isEmpty(value);
        if (marker != 29) {
            throw new ArithmeticException();
        }
        if (!empty) {
            flowState = (flowCounter + 19) % 128;
            return true;
        }
        return false;
    }

    public static byte[] getBytes(String value) {
        int step = flowCounter + 79;
        flowState = step % 128;
        if (step % 2 == 0) {
            isNotEmpty(value);
            throw new NullPointerException();
        }
        // A null or empty value gives a zero-length array.
        if (!isNotEmpty(value)) {
            return new byte[0];
        }
        byte[] bytes;
        try {
            int[] charsetParams = {};
            Object[] charset = new Object[1];
            // The charset name is decoded with the reverse flag set.
            decode(true, "", charsetParams, charset);
            bytes = value.getBytes(((String) charset[0]).intern());
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset.
            return value.getBytes();
        }
        int next = flowCounter + 41;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return bytes;
    }

    public static String orEmpty(String value) {
        flowState = (flowCounter + 69) % 128;
        // Maps null to an empty string and passes any other non-empty value through.
        if (isNotEmpty(value)) {
            flowState = (flowCounter + 59) % 128;
            return value;
        }
        return "";
    }

    public static String fromBytes(byte[] bytes) {
        int step = (flowCounter + 93) % 128;
        flowState = step;
        // For null input, the parity of the running sum decides between a NullPointerException and
        // an empty string.
        if (bytes == null) {
            step += 71;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            return "";
        }
        try {
            int[] charsetParams = {};
            Object[] charset = new Object[1];
            decode(true, "", charsetParams, charset);
            // Uses the same decoded charset as getBytes, with the default charset as the fallback.
            return new String(bytes, ((String) charset[0]).intern());
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }

    public static String stripPattern(String value) {
        flowCounter = (flowState + 85) % 128;
        // Input that StringCheck rejects gives an empty string.
        if (!StringCheck.isValid(value)) {
            flowCounter = (flowState + 5) % 128;
            return "";
        }
        flowCounter = (flowState + 31) % 128;
        int[] patternParams = {};
        Object[] pattern = new Object[1];
        decode(true, null, patternParams, pattern);
        // The decoded text is used as a regex, and every match is removed.
        return value.replaceAll(((String) pattern[0]).intern(), "");
    }

    public static String hashOf(String value) {
        int step = flowCounter + 83;
        flowState = step % 128;
        if (step % 2 == 0) {
            StringCheck.isValid(value);
            throw new ArithmeticException();
        }
        if (StringCheck.isValid(value)) {
            // Renders String.hashCode in decimal, so "a" gives "97".
            String hash = String.valueOf(value.hashCode());
            int next = flowCounter + 25;
            flowState = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException();
            }
            return hash;
        }
        return "";
    }

    /**
     * Rebuilds a string from the character table using the offset, length, shift and rotation in params.
     */
    private static void decode(boolean reverse, String bits, int[] params, Object[] result) {
        // Same rebuild steps as CryptoUtil.decode, but reading ICLogger.table.
        try {
            byte[] bitBytes = (byte[]) (bits != null ? bits.getBytes("") : bits);
            String decoded;
            synchronized (DecoderState.lock) {
                // The params are, in order: offset, length, shift and rotation.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = ICLogger.table;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bitBytes != null) {
                    char[] mixed = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (DecoderState.index < length) {
                        if (bitBytes[DecoderState.index] == 1) {
                            mixed[DecoderState.index] = (char) ((chars[DecoderState.index] << 1)
                                    + 1 - previous);
                        } else {
                            mixed[DecoderState.index] = (char) ((chars[DecoderState.index] << 1)
                                    - previous);
                        }
                        previous = mixed[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
                        DecoderState.index++;
                    }
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Must run before decode, which the static initializer ensures.
     */
    static void initTable() {
        table = new char[]{};
    }

    /**
     * Rethrows checked exceptions without declaring them. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
