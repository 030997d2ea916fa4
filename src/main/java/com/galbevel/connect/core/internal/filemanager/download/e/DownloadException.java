/*
 * Builds download errors that carry an optional integer code and a message merged from the
 * caller's text and the cause's localized message. The public factories wrap, create and build all
 * end in build. Build fills an empty message with a decoded default and joins it with the cause's
 * text. It then picks a constructor by whether a cause is present and whether the code is -1. All
 * fixed text comes from decode, which works under a lock shared with other decoders.
 */
package com.galbevel.connect.core.internal.filemanager.download.e;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.XorDecoderState;

public final class DownloadException extends Exception {
    // Branch state kept by the obfuscated control flow
    private static int branchCounter;
    private static long decodeKey = -4825356662123748877L;
    private static int branchSeed = 1;
    /**
     * Error code; stays 0 when the exception is built with code -1, because those constructors
     * never assign it.
     */
    private int code;


    /**
     * An existing DownloadException is returned as the same instance; anything else goes through
     * the private create with code -1, the exception as cause and its own localized message as
     * text.
     */
    public static DownloadException wrap(Exception exception) {
        int i = (branchSeed + 71) % 128;
        branchCounter = i;
        if (!(exception instanceof DownloadException)) {
            return create(getExceptionMessage(exception), exception);
        }
        DownloadException downloadException = (DownloadException) exception;
        i += 73;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return downloadException;
    }

    /**
     * Code plus message with no cause; the message is used as given unless it is empty.
     */
    public static DownloadException create(int code, String message) {
        branchCounter = (branchSeed + 85) % 128;
        DownloadException exception = build(code, message, null);
        int i = branchCounter + 119;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return exception;
    }

    /**
     * Passes an empty message so the text comes from the cause: build swaps the empty message for
     * the default, then the cause's localized message replaces that default when it is non-empty.
     */
    public static DownloadException create(int code, Throwable cause) {
        int i = branchCounter + 39;
        branchSeed = i % 128;
        int odd = i % 2 == 0 ? 0 : 1;
        DownloadException exception = build(code, "", cause);
        if (odd != 1) {
            throw new NullPointerException();
        }
        int i1 = branchCounter + 55;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
        return exception;
    }

    /**
     * Code -1 marks the result as having no code, so the code field keeps its default 0.
     */
    private static DownloadException create(String message, Throwable cause) {
        branchCounter = (branchSeed + 37) % 128;
        DownloadException exception = build(-1, message, cause);
        branchCounter = (branchSeed + 93) % 128;
        return exception;
    }


    /**
     * Code -1 selects the constructors that leave code unset; a non-null cause is attached through
     * super(message, cause) in both branches.
     */
    public static DownloadException build(int code, String message, Throwable cause) {
        branchCounter = (branchSeed + 41) % 128;
        // A null or empty message is replaced by a decoded default, so every later step works on a
        // non-null message.
        if (TextUtils.isEmpty(message)) {
            int longPressTimeout = ViewConfiguration.getLongPressTimeout();
            Object[] decoded = new Object[1];
            decode("", 48179 - (longPressTimeout >> 16), decoded);
            message = ((String) decoded[0]).intern();
        }
        if (cause != null) {
            int i = branchSeed + 69;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                TextUtils.isEmpty(getExceptionMessage(cause));
                throw new NullPointerException();
            }
            String causeMessage = getExceptionMessage(cause);
            // An empty cause message leaves the current message unchanged.
            if (!TextUtils.isEmpty(causeMessage)) {
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                Object[] decoded = new Object[1];
                decode("", 48179 - packedPositionGroup, decoded);
                // If the caller supplied real text, the result is that text, a decoded separator,
                // then the cause text, e.g. "Write failed", separator, "disk full"; if only the
                // default stood, the cause text replaces it outright.
                if (!message.equals(((String) decoded[0]).intern())) {
                    StringBuilder builder = new StringBuilder().append(message);
                    int maxKeyCode = KeyEvent.getMaxKeyCode();
                    Object[] separator = new Object[1];
                    decode("", 56197 - (maxKeyCode >> 16), separator);
                    message = builder.append(((String) separator[0]).intern()).append(causeMessage).toString();
                } else {
                    message = causeMessage;
                }
            }

            if (code != -1) {
                return new DownloadException(code, message, cause);
            } else {
                return new DownloadException(message, cause);
            }
        } else {
            if (code != -1) {
                return new DownloadException(code, message);
            } else {
                return new DownloadException(message);
            }
        }
    }

    /**
     * Returns the cause's localized message, or "" when the cause is null or its message is empty,
     * so callers never receive null.
     */
    private static String getExceptionMessage(Throwable cause) {
        int i = (branchSeed + 121) % 128;
        branchCounter = i;
        if (cause != null) {
            i += 105;
            branchSeed = i % 128;
            String localizedMessage = cause.getLocalizedMessage();
            if (!TextUtils.isEmpty(localizedMessage)) {
                int counter = branchCounter;
                branchSeed = (counter + 45) % 128;
                int i1 = counter + 119;
                branchSeed = i1 % 128;
                if (i1 % 2 == 0) {
                    throw new NullPointerException();
                }
                return localizedMessage;
            }
        }
        return "";
    }

    private DownloadException(String message) {
        super(message);
    }

    private DownloadException(int code, String message) {
        super(message);
        this.code = code;
    }

    private DownloadException(String message, Throwable cause) {
        super(message, cause);
    }

    private DownloadException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public final int getCode() {
        int i = branchSeed + 109;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return code;
    }

    // Decodes an encrypted string with a position-dependent XOR and stores it in result[0]
    private static void decode(String encoded, int seed, Object[] result) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // Output char k is input char k XOR k times seed XOR decodeKey, narrowed to its low 16
        // bits; key and index live in the shared XorDecoderState, so the lock keeps concurrent
        // decodes from overwriting each other's loop state.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = seed;
            char[] out = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length) {
                out[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key
                        ^ decodeKey);
                XorDecoderState.index++;
            }
            decoded = new String(out);
        }
        result[0] = decoded;
    }
}
