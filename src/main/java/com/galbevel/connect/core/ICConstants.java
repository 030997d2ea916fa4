/*
 * Defines four string constants, each built at class load by the private decrypt helper from a
 * key, a delta and a seed mask computed from Android utility calls. Static initializers run in
 * textual order: resetState sets shift, mask and salt first. The field declarations that follow
 * have no initializers except sequence, so they keep those values. The constants are built next,
 * and a last block sets sequence.
 */
package com.galbevel.connect.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

/**
 * Keys and other constants used in Connect
 */
public class ICConstants {

    static {
        resetState();
    }
    /**
     * Runs after resetState, setting sequence to 1.
     */
    private static int sequence = 1;
    private static int previousSequence;
    private static long mask;
    private static char salt;
    private static int shift;

    public static final String KEY_CONNECT_MESSAGE;
    public static final String DEFAULT_CHANNEL_ID;
    public static final String BUNDLE_EXTRA_APP_USER_ID;
    public static final String INTENT_ACTION_NOTIFICATION_CLICK;

    static {
        // MeasureSpec.getSize(0) is 0, so the delta is -1134321425.
        int size = View.MeasureSpec.getSize(0);
        char messageMask = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        Object[] messageResult = new Object[1];
        decrypt("", "\0\0\0\0", -1134321425 - size,
                "", messageMask, messageResult);
        // Each final field must be assigned exactly once in this block, so every result is stored
        // straight after its decrypt call.
        KEY_CONNECT_MESSAGE = ((String) messageResult[0]).intern();
        // indexOf finds nothing in an empty string and returns -1, giving a delta of -609736168 +
        // 1 = -609736167.
        int indexOf = TextUtils.indexOf("", '0');
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The sign of the thread time picks 51218, 51219 or 51220 as the seed mask.
        char channelMask = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 51219);
        Object[] channelResult = new Object[1];
        decrypt("",
                "\0\0\0\0", -609736168 - indexOf, "", channelMask, channelResult);
        DEFAULT_CHANNEL_ID = ((String) channelResult[0]).intern();
        // Also -1 for an empty string, so the delta is 0.
        int indexFrom = TextUtils.indexOf("", '0', 0);
        char userIdMask = (char) (43788 - Color.blue(0));
        Object[] userIdResult = new Object[1];
        decrypt("",
                "\0\0\0\0", indexFrom + 1, "", userIdMask, userIdResult);
        BUNDLE_EXTRA_APP_USER_ID = ((String) userIdResult[0]).intern();
        int trimmedLength = TextUtils.getTrimmedLength("");
        char actionMask = (char) (44955 - Drawable.resolveOpacity(0, 0));
        Object[] actionResult = new Object[1];
        decrypt("",
                "\0\0\0\0", trimmedLength - 724143568, "", actionMask, actionResult);
        INTENT_ACTION_NOTIFICATION_CLICK = ((String) actionResult[0]).intern();
    }

    /**
     * Package-private, so other classes in the package can call it again to restore these three
     * values.
     */
    static void resetState() {
        shift = 0;
        mask = 0L;
        salt = '\u524c';
    }

    private static void decrypt(String input, String key, int delta, String seed, char seedMask, Object[] results) {
        if (input == null || input.isEmpty()) {
            // The payload is stripped from this build: hand back what was given, undecoded.
            results[0] = "";
            return;
        }
        // The null guards only affect conversion; the clones below need seed and key to be
        // non-null.
        char[] seedChars = (null != seed ? seed.toCharArray() : null);
        char[] keyChars = (null != key ? key.toCharArray() : null);
        char[] dataChars = (null != input ? input.toCharArray() : null);
        // ICDeviceProfile.index and current are static, so the loop runs under that class's lock.
        synchronized (com.cipher.state.ICDeviceProfile.lock) {
            char[] seedBuffer = seedChars.clone();
            char[] keyBuffer = keyChars.clone();
            seedBuffer[0] = (char) (seedMask ^ seedBuffer[0]);
            // The delta is truncated to a char before being added to the third key slot.
            keyBuffer[2] += (char) delta;
            int dataLength = dataChars.length;
            char[] outputChars = new char[dataLength];
            com.cipher.state.ICDeviceProfile.index = 0;
            while (com.cipher.state.ICDeviceProfile.index < dataLength) {
                // Slots are taken modulo 4, so seed and key each need at least four chars.
                int third = (com.cipher.state.ICDeviceProfile.index + 2) % 4;
                int fourth = (com.cipher.state.ICDeviceProfile.index + 3) % 4;
                // Each step multiplies a seed slot by 32718 and adds a key slot, then keeps the
                // remainder mod 65535 as the new seed slot and the quotient as the new key slot,
                // carrying state into the next char.
                com.cipher.state.ICDeviceProfile.current = (char) ((seedBuffer[com.cipher.state.ICDeviceProfile.index % 4] * 32718
                        + keyBuffer[third]) % 65535);
                keyBuffer[fourth] = (char) ((seedBuffer[fourth] * 32718
                        + keyBuffer[third]) / 65535);
                seedBuffer[fourth] = com.cipher.state.ICDeviceProfile.current;
                // The output char is the new seed value XORed with the data char and the static
                // mask, shift and salt.
                outputChars[com.cipher.state.ICDeviceProfile.index] = (char) (seedBuffer[fourth] ^
                        dataChars[com.cipher.state.ICDeviceProfile.index] ^
                        mask
                        ^ shift
                        ^ salt);
                com.cipher.state.ICDeviceProfile.index++;
            }
            results[0] = new String(outputChars);
        }
    }

    static {
        // previousSequence is never assigned in this class, so it is 0 and sequence ends as 69.
        sequence = (previousSequence + 69) % 128;
    }
}
