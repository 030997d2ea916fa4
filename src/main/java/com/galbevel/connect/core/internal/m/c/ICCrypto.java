/*
 * Encrypts and decrypts strings with a Transport key and computes Base64 digests of strings. The
 * constructor derives an 8-byte key from a secure system setting, or from a built-in fallback when
 * the setting fails Strings.verify, and passes it with the preferences name to Transport.create.
 * encrypt goes through transform to Transport.process, and decrypt calls Transport.decrypt.
 * Failures in digest, transform and decrypt are logged at ERROR and return an empty string. Most
 * methods rewrite the static counters branchSeed and branchState, so the outcome of each parity
 * check depends on which calls came before it.
 */
package com.galbevel.connect.core.internal.m.c;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.Crypto;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.rtm.transport.crypto.Transport;
import com.galbevel.connect.core.internal.m.ICLogger;
import com.galbevel.connect.core.internal.util.Strings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

public final class ICCrypto {

    // Branch counters; an odd value makes the checks below throw.
    private static int branchSeed = 1;
    /**
     * Shared by all instances; for example, encrypt sets it to (branchSeed + 89) % 128, and
     * transform reads that value.
     */
    private static int branchState;

    private Context   context;

    /**
     * Built once in the constructor and passed to every Transport call made by encrypt and
     * decrypt.
     */
    private Transport.Key       key;

    static {
        // initKeys runs first so the four decode constants are set; with branchSeed at 1, i is 96,
        // which is even, so loading succeeds.
        initKeys();
        TextUtils.getTrimmedLength("");
        int i = branchSeed + 95;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * The context is assigned before Transport.create runs because deriveKey reads a system
     * setting through it; both checked exceptions come from that key creation.
     */
    public ICCrypto(Context context, String prefsName)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        this.context  = context;
        this.key      = Transport.create(prefsName, deriveKey());
    }

    /**
     * Returns the Base64 encoded digest of the given string.
     */
    public static String digest(String input) {
        try {
            // getThreadPriority returns a value from -20 to 19, so (priority + 20) >> 6 is 0 and
            // the decode length is 7.
            int threadPriority = android.os.Process.getThreadPriority(0);
            Object[] algorithmOut = new Object[1];
            decode("", ((threadPriority + 20) >> 6) + 7, algorithmOut);
            MessageDigest messageDigest = MessageDigest.getInstance(((String) algorithmOut[0]).intern());
            int tapTimeout = ViewConfiguration.getTapTimeout();
            Object[] charsetOut = new Object[1];
            decode("", 5 - (tapTimeout >> 16), charsetOut);
            byte[] bytes = input.getBytes(((String) charsetOut[0]).intern());
            messageDigest.update(bytes, 0, bytes.length);
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            return Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
        } catch (Exception ex) {
            // Any failure, such as an unknown algorithm or charset or a null input, is logged with
            // its exception and leads to the empty-string return.
            if (Logger.isLoggable(ErrorLevel.ERROR)) {
                ErrorLevel level = ErrorLevel.ERROR;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Object[] tagOut = new Object[1];
                decode("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 17, tagOut);
                String techName = ((String) tagOut[0]).intern();
                int resolveSize = View.resolveSize(0, 0);
                Object[] keyOut = new Object[1];
                decode("", resolveSize + 23, keyOut);
                Logger.log(level, techName, ((String) keyOut[0]).intern(), ex);
                branchState = (branchSeed + 33) % 128;
            }
            // With branchSeed at its starting value of 1, i is 18, so the empty string is returned
            // instead of an exception.
            int i = branchSeed + 17;
            branchState = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
            return "";
        }
    }

    public final String decrypt(String input) {
        branchState = (branchSeed + 77) % 128;
        // Input that fails Strings.check skips decryption and drops to the empty-string return
        // below.
        if (Strings.check(input)) {
            int i = branchState + 37;
            branchSeed = i % 128;
            Exception error;
            try {
                // Only an odd counter returns the decrypted text; on the other path, the
                // NullPointerException thrown after decrypting is caught and logged like any
                // decryption failure. On a first call with branchSeed 1, branchState is 78 and i
                // is 115, so the text is returned.
                if (i % 2 != 0) {
                    return Transport.decrypt(input, key).toString();
                }
                Transport.decrypt(input, key);
                throw new NullPointerException();
            } catch (Exception ex) {
                error = ex;
            }
            if (Logger.isLoggable(ErrorLevel.ERROR)) {
                ErrorLevel level = ErrorLevel.ERROR;
                int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                Object[] tagOut = new Object[1];
                decode("", (keyRepeatDelay >> 16) + 17, tagOut);
                String techName = ((String) tagOut[0]).intern();
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] keyOut = new Object[1];
                decode("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28, keyOut);
                Logger.log(level, techName, ((String) keyOut[0]).intern(), error);
            }
        }
        int i = branchSeed + 27;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return "";
    }

    public final String encrypt(String input) {
        branchState = (branchSeed + 89) % 128;
        // The branchState set just above is the value transform reads for its own parity check.
        String result = ICCrypto.transform(input, key);
        branchSeed = (branchState + 35) % 128;
        return result;
    }

    private static String transform(String input, Transport.Key key) {
        // An even counter on entry throws before any work. Called from encrypt with branchSeed 1,
        // branchState is 90 and i is 163, so processing goes ahead.
        int i = branchState + 73;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            Strings.check(input);
            throw new ArithmeticException();
        }
        if (Strings.check(input)) {
            String result;
            try {
                result = Transport.process(new Transport.Request(input), key);
            } catch (Exception ex) {
                if (Logger.isLoggable(ErrorLevel.ERROR)) {
                    ErrorLevel level = ErrorLevel.ERROR;
                    int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                    Object[] tagOut = new Object[1];
                    decode("", 17 - (minimumFlingVelocity >> 16), tagOut);
                    String techName = ((String) tagOut[0]).intern();
                    int argb = Color.argb(0, 0, 0, 0);
                    Object[] keyOut = new Object[1];
                    decode("", argb + 29, keyOut);
                    Logger.log(level, techName, ((String) keyOut[0]).intern(), ex);
                }
                // A processing failure is logged and gives empty text, as does input that fails
                // Strings.check.
                return "";
            }
            // In the same trace branchSeed is 35, so check is 64 and the result is returned.
            int check = branchSeed + 29;
            branchState = check % 128;
            if (check % 2 != 0) {
                throw new NullPointerException();
            }
            return result;
        }
        return "";
    }

    private static String readSetting(Context context) {
        // The counter's parity chooses which decode length produces the setting name.
        int i = branchState + 39;
        branchSeed = i % 128;
        int odd = i % 2 == 0 ? 0 : 1;
        ContentResolver contentResolver = context.getContentResolver();
        Object settingName;
        if (odd != 0) {
            int myPid = android.os.Process.myPid();
            Object[] out = new Object[1];
            decode("", (myPid >> 22) + 10, out);
            settingName = out[0];
        } else {
            int length = 99 / (android.os.Process.myPid() >> 95);
            Object[] out = new Object[1];
            decode("", length, out);
            settingName = out[0];
        }
        // Settings.Secure.getString can return null when the setting is absent, and deriveKey's
        // Strings.verify check handles that.
        return Settings.Secure.getString(contentResolver, ((String) settingName).intern());
    }

    private byte[] deriveKey() {
        // The value written here is the one readSetting reads for its parity check.
        branchSeed = (branchState + 65) % 128;
        String value = readSetting(context);
        if (Strings.verify(value)) {
            // Falls back to a built-in value when the setting is missing.
            int i = branchSeed + 87;
            branchState = i % 128;
            Object fallback;
            if (i % 2 != 0) {
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                Object[] out = new Object[1];
                // Java uses only the low five bits of an int shift distance, so >>> 105 shifts by
                // 9.
                decode("", 7 - (fadingEdgeLength >>> 105), out);
                fallback = out[0];
            } else {
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                Object[] out = new Object[1];
                decode("", 20 - (fadingEdgeLength >> 16), out);
                fallback = out[0];
            }
            value = ((String) fallback).intern();
        }
        // Arrays.copyOf fixes the key at 8 bytes: it cuts longer values and pads shorter ones with
        // zero bytes.
        return Arrays.copyOf(ICLogger.toBytes(value), 8);
    }

    private static char k1;
    private static char k2;
    private static char k3;
    private static char k4;

    /**
     * Round constants for decode, set from the static block because the fields have no
     * initializers.
     */
    static void initKeys() {
        k3 = 4216;
        k2 = 62794;
        k4 = 15791;
        k1 = 63539;
    }

    // Decodes an embedded string of the given length and stores it in out[0].
    private static void decode(String input, int length, Object[] out) {
        char[] inputChars = input != null ? input.toCharArray() : null;
        String result;
        // Crypto.index is a static position counter, so the lock stops concurrent decodes from
        // overwriting each other's position.
        synchronized (Crypto.LOCK) {
            char[] plain = new char[inputChars.length];
            Crypto.index = 0;
            char[] outBlock = new char[2];
            // Chars are read two at a time, so the input length must be even or the second read
            // runs past the end.
            if (Crypto.index < inputChars.length) {
                do {
                    outBlock[0] = inputChars[Crypto.index  ];
                    outBlock[1] = inputChars[Crypto.index+1];
                    // Each pair goes through 16 rounds in which each half is reduced by a mix of
                    // the other half's shifts, two key constants and a running sum that starts at
                    // 58224 and falls by 40503 each round; the char casts wrap the arithmetic to
                    // 16 bits.
                    int sum = 58224;
                    for (int i = 0; i < 16; i++) {
                        outBlock[1] = (char)(outBlock[1] - (((outBlock[0] << 4) + k1) ^ (outBlock[0] + sum) ^ ((outBlock[0] >>> 5) + k2)));
                        outBlock[0] = (char)(outBlock[0] - (((outBlock[1] << 4) + k3) ^ (outBlock[1] + sum) ^ ((outBlock[1] >>> 5) + k4)));
                        sum -= 40503;
                    }
                    plain[Crypto.index  ] = outBlock[0];
                    plain[Crypto.index+1] = outBlock[1];

                    Crypto.index += 2;
                } while (Crypto.index < inputChars.length);
            }
            // Only the first length chars are kept, so length must not be greater than the input
            // length.
            result = new String(plain, 0, length);
        }
        out[0] = result;
    }
}
