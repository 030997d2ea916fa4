/*
 * Encrypts and decrypts strings with one of two ciphers, chosen on each call by usesEncryption
 * from the environment settings. The IV path takes raw key bytes from KeyStorage, puts the
 * generated IV before the ciphertext and Base64-encodes both; its decrypt side splits the first 16
 * bytes back off as the IV. The DES path derives its key from the policy crypto config string.
 * Cipher, algorithm, charset and log text names are rebuilt at run time by decode from the static
 * character table. Any cipher failure becomes an empty string. The static flowCounter and
 * flowState fields are rewritten by most methods without synchronization, and their parity decides
 * whether some methods throw.
 */
package com.galbevel.connect.core.internal.m;

import android.text.TextUtils;
import android.util.Base64;

import com.galbevel.connect.core.internal.logging.CoreLog;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.policy.PolicyStore;
import com.strings.decoder.DecoderState;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Responsible for providing crypto related features like encryption, decryption, etc.
 */
public final class CryptoUtil {
    /**
     * Each method sets one of this pair from the other plus a constant, mod 128, so their values
     * depend on the whole call history across the class.
     */
    private static int flowCounter = 1;
    /**
     * Source characters that decode slices by offset and length. Set only by initTable.
     */
    private static char[] table;
    private static int flowState;

    static {
        // Must run before any decode call, because decode reads table directly.
        initTable();
        // With flowCounter still at its initial 1, this sets flowState to 60.
        flowState = (flowCounter + 59) % 128;
    }

    /**
     * Reads the crypto flag from the current policy settings.
     *
     * @return the crypto flag of the policy settings.
     */
    public static boolean isEnabled() {
        // Parity is taken on the unreduced sum, which matches the stored value's parity because
        // 128 is even. For example, flowCounter 1 gives step 24, which is even, so the flag is
        // returned.
        int step = flowCounter + 23;
        flowState = step % 128;
        if (step % 2 != 0) {
            // On an odd step the settings lookup still runs, but its result is dropped and a
            // NullPointerException is thrown.
            PolicyStore.getInstance().getSettings().getCryptoConfig().isEnabled();
            throw new NullPointerException();
        }
        return PolicyStore.getInstance().getSettings().getCryptoConfig().isEnabled();
    }

    /**
     * Builds a secret key from a Base64 encoded key.
     */
    private static SecretKeySpec buildKey(final String base64Key) {
        // The decoded bytes are used directly as key material, with no derivation step.
        final byte[] fixedKey = Base64.decode(base64Key, Base64.NO_WRAP);
        int[] algorithmParams = {};
        Object[] algorithm = new Object[1];
        // decode supplies the algorithm name for the key spec.
        decode(false, "", algorithmParams, algorithm);
        final SecretKeySpec spec = new SecretKeySpec(fixedKey, ((String) algorithm[0]).intern());
        flowCounter = (flowState + 95) % 128;
        return spec;
    }

    /**
     * Encrypts a String with the stored key.
     *
     * @param keyToEncrypt String to be encrypted.
     * @return Encrypted String.
     */
    public static String encrypt(final String keyToEncrypt) {
        // The parity check below runs only on the IV path, after encryption has finished, so an
        // even flowState + 5 discards the result. The DES path returns without a check.
        flowState = (flowCounter + 69) % 128;
        if (usesEncryption()) {
            String encrypted = encryptAes(keyToEncrypt);
            int step = flowState + 5;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            return encrypted;
        }
        return encryptDes(keyToEncrypt);
    }

    /**
     * Decrypts a String with the stored key.
     *
     * @param keyToDecrypt String to be decrypted.
     * @return Decrypted String.
     */
    public static String decrypt(final String keyToDecrypt) {
        // Like encrypt, only the IV path has a parity check. Here an odd flowCounter + 81 throws
        // after decryption.
        if (usesEncryption()) {
            flowState = (flowCounter + 115) % 128;
            String decrypted = decryptAes(keyToDecrypt);
            int step = flowCounter + 81;
            flowState = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            return decrypted;
        }
        return decryptDes(keyToDecrypt);
    }

    /**
     * Returns Base64 (NO_WRAP) of IV followed by ciphertext, the layout decryptAes expects.
     */
    private static String encryptAes(final String keyToEncrypt) {

        String secret;

        try {
            final String base64Key = KeyStorage.getBase64Key();

            // With no stored key (null or empty), the input is returned unchanged.
            if (TextUtils.isEmpty(base64Key)) {
                int counter = flowCounter;
                flowState = (counter + 21) % 128;
                // This overwrites the previous assignment, so flowState ends as flowCounter + 43
                // mod 128.
                flowState = (counter + 43) % 128;
                return keyToEncrypt;
            }

            final SecretKeySpec fixedKey = buildKey(base64Key);

            int[] transformationParams = {};
            Object[] transformation = new Object[1];
            decode(false, "", transformationParams, transformation);
            final Cipher cipher = Cipher.getInstance(((String) transformation[0]).intern());
            // No IV is passed in, so the provider generates one. It is read back from the cipher
            // parameters on the next two lines.
            cipher.init(Cipher.ENCRYPT_MODE, fixedKey);
            final AlgorithmParameters params = cipher.getParameters();
            final byte[] iv = params.getParameterSpec(IvParameterSpec.class).getIV();
            int[] charsetParams = {};
            Object[] charset = new Object[1];
            decode(false, "", charsetParams, charset);
            // The plaintext is encoded with the charset name that decode produced.
            final byte[] encrypted = cipher.doFinal(keyToEncrypt.getBytes(((String) charset[0]).intern()));
            final ByteArrayOutputStream outputData = new ByteArrayOutputStream();
            // The IV goes first; decryptAes reads exactly 16 leading bytes as the IV.
            outputData.write(iv);
            outputData.write(encrypted);
            secret = Base64.encodeToString(outputData.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {

            // Every exception is caught. The error is logged with a decoded tag and message plus
            // e.toString(), and the caller gets an empty string.
            if (CoreLog.isLoggable(LogLevel.ERROR, true)) {
                int[] tagParams = {};
                Object[] tag = new Object[1];
                decode(false, "", tagParams, tag);
                String logTag = ((String) tag[0]).intern();
                int[] messageParams = {};
                Object[] message = new Object[1];
                decode(true, "", messageParams, message);
                CoreLog.log(LogLevel.ERROR, logTag, new StringBuilder().append(((String) message[0]).intern()).append(e.toString()).toString());
            }
            secret = "";
        }

        return secret;
    }

    /**
     * Expects Base64 (NO_WRAP) of a 16-byte IV followed by ciphertext, as produced by encryptAes.
     * Any failure yields an empty string.
     */
    public static String decryptAes(final String keyToDecrypt) {
        flowCounter = (flowState + 71) % 128;

        String decrypted;

        try {
            final String base64Key = KeyStorage.getBase64Key();

            // With no stored key, the input is passed back unchanged.
            if (TextUtils.isEmpty(base64Key)) {
                flowCounter = (flowState + 87) % 128;
                return keyToDecrypt;
            }

            final SecretKeySpec fixedKey = buildKey(base64Key);
            // Input shorter than 16 bytes makes the IvParameterSpec constructor throw
            // IllegalArgumentException, which the catch turns into an empty string.
            final byte[] keyBytes = Base64.decode(keyToDecrypt, Base64.NO_WRAP);

            int[] transformationParams = {};
            Object[] transformation = new Object[1];
            decode(false, "", transformationParams, transformation);
            final Cipher cipher = Cipher.getInstance(((String) transformation[0]).intern());
            cipher.init(Cipher.DECRYPT_MODE, fixedKey, new IvParameterSpec(keyBytes, 0, 16));
            // The ciphertext starts after the 16 IV bytes. The result is built with the platform
            // default charset.
            decrypted = new String(cipher.doFinal(keyBytes, 16, keyBytes.length - 16));
        } catch (Exception e) {

            // The message is decoded with null bits, which skips the bit-mixing step in decode.
            if (CoreLog.canLog(LogLevel.ERROR)) {
                int[] tagParams = {};
                Object[] tag = new Object[1];
                decode(false, "", tagParams, tag);
                String logTag = ((String) tag[0]).intern();
                int[] messageParams = {};
                Object[] message = new Object[1];
                decode(true, null, messageParams, message);
                CoreLog.log(LogLevel.ERROR, logTag, new StringBuilder().append(((String) message[0]).intern()).append(e.toString()).toString());
            }

            decrypted = "";
        }

        // This point is reached on success or after a caught failure; the empty-key return has its
        // own update.
        flowCounter = (flowState + 45) % 128;
        return decrypted;
    }

    /**
     * Reads the DES key string from the policy crypto config. An even flowState + 15 throws after
     * the read.
     */
    private static String getDesKey() {
        flowCounter = (flowState + 11) % 128;
        String key = PolicyStore.getInstance().getSettings().getCryptoConfig().getKey();
        int step = flowState + 15;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return key;
    }

    /**
     * Returns Base64 with DEFAULT flags, which may insert line breaks. decryptDes decodes with the
     * same flags.
     */
    private static String encryptDes(final String keyToEncrypt) {

        String decrypted;

        try {
            final String key = getDesKey();

            int[] keyCharsetParams = {};
            Object[] keyCharset = new Object[1];
            decode(false, "", keyCharsetParams, keyCharset);
            // DESKeySpec uses the first 8 key bytes. A shorter key throws InvalidKeyException,
            // which is caught below.
            final DESKeySpec dks = new DESKeySpec(key.getBytes(((String) keyCharset[0]).intern()));
            int[] algorithmParams = {};
            Object[] algorithm = new Object[1];
            decode(false, "", algorithmParams, algorithm);
            // The secret key is built through a factory whose algorithm name comes from decode.
            final SecretKeyFactory skf = SecretKeyFactory.getInstance(((String) algorithm[0]).intern());
            final SecretKey desKey = skf.generateSecret(dks);

            int[] inputCharsetParams = {};
            Object[] inputCharset = new Object[1];
            decode(false, "", inputCharsetParams, inputCharset);
            final byte[] desIn = keyToEncrypt.getBytes(((String) inputCharset[0]).intern());

            int[] transformationParams = {};
            Object[] transformation = new Object[1];
            decode(false, "", transformationParams, transformation);
            final Cipher cipher = Cipher.getInstance(((String) transformation[0]).intern());
            cipher.init(Cipher.ENCRYPT_MODE, desKey);

            decrypted = Base64.encodeToString(cipher.doFinal(desIn), Base64.DEFAULT);
        } catch (Exception e) {

            // This path logs e.getLocalizedMessage(), while the IV path logs e.toString().
            if (CoreLog.isLoggable(LogLevel.ERROR, true)) {
                int[] tagParams = {};
                Object[] tag = new Object[1];
                decode(false, "", tagParams, tag);
                String logTag = ((String) tag[0]).intern();
                int[] messageParams = {};
                Object[] message = new Object[1];
                decode(true, "", messageParams, message);
                CoreLog.log(LogLevel.ERROR, logTag, new StringBuilder().append(((String) message[0]).intern()).append(e.getLocalizedMessage()).toString());
            }
            decrypted = "";
        }

        flowState = (flowCounter + 49) % 128;
        return decrypted;
    }

    /**
     * Reverses encryptDes. The plaintext bytes become a String using the platform default charset.
     */
    private static String decryptDes(final String keyToDecrypt) {
        String decrypted;

        try {
            final String key = getDesKey();

            int[] keyCharsetParams = {};
            Object[] keyCharset = new Object[1];
            decode(false, "", keyCharsetParams, keyCharset);
            final DESKeySpec dks = new DESKeySpec(key.getBytes(((String) keyCharset[0]).intern()));
            int[] algorithmParams = {};
            Object[] algorithm = new Object[1];
            decode(false, "", algorithmParams, algorithm);
            final SecretKeyFactory skf = SecretKeyFactory.getInstance(((String) algorithm[0]).intern());
            final SecretKey desKey = skf.generateSecret(dks);

            // Decoded with DEFAULT flags to match the line-wrapped output of encryptDes.
            final byte[] byteMi = Base64.decode(keyToDecrypt, Base64.DEFAULT);

            int[] transformationParams = {};
            Object[] transformation = new Object[1];
            decode(false, "", transformationParams, transformation);
            final Cipher cipher = Cipher.getInstance(((String) transformation[0]).intern());
            cipher.init(Cipher.DECRYPT_MODE, desKey);

            final byte[] decryptedBytes = cipher.doFinal(byteMi);
            decrypted = new String(decryptedBytes);
        } catch (Exception e) {
            // Only prints the stack trace, without CoreLog. The early return skips the flowState
            // update below.
            e.printStackTrace();
            return "";
        }

        flowState = (flowCounter + 73) % 128;
        return decrypted;
    }

    /**
     * Determines if the IV based cipher should be used instead of the DES based one.
     *
     * @return the encryption flag of the environment settings.
     */
    public static boolean usesEncryption() {
        // Reads the environment settings, not the crypto config that isEnabled reads. An odd
        // flowCounter + 1 throws ArithmeticException; at the initial flowCounter of 1, step is 2
        // and the flag is returned.
        flowState = (flowCounter + 81) % 128;
        boolean enabled = PolicyStore.getInstance().getSettings().getEnvironment().isEncryptionEnabled();
        int step = flowCounter + 1;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        return enabled;
    }

    /**
     * Rebuilds a string from the character table using the offset, length, shift and rotation in params.
     */
    private static void decode(boolean reverse, String bits, int[] params, Object[] result) {
        try {
            // Non-null bits become one flag byte per character, which the mixing step reads. Null
            // bits skip mixing.
            byte[] bitBytes = (byte[]) (bits != null ? bits.getBytes("") : bits);
            String decoded;
            // DecoderState.index is a shared loop counter, so the whole rebuild holds
            // DecoderState.lock.
            synchronized (DecoderState.lock) {
                // The params layout is offset, length, shift and rotation, in that order.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = CryptoUtil.table;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bitBytes != null) {
                    char[] mixed = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    // Each output character is twice the input plus its flag, minus the previous
                    // output. For example, chars {3,5} with flags {1,0} give 6+1-0=7, then 10-7=3.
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
                // Rotates left by rotation. For example, "abcde" with rotation 2 becomes "cdeab".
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
                // params[2] is the same value as shift, subtracted from every character.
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
            // Any throwable, checked ones included, propagates unwrapped, so the callers' catch
            // (Exception) blocks still see it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Package-private, and called from the static initializer.
     */
    static void initTable() {
        table = new char[]{};
    }

    /**
     * Because of erasure, the cast to T is never checked, so a checked exception escapes without
     * being declared. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(...), although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
