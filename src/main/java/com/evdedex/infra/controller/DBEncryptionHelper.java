/*
 * Encrypts and decrypts stored strings with AES-GCM under a 256-bit key that is generated once per
 * install and kept Base64-encoded in the private "lp_encryption" preferences. encrypt puts a fresh
 * 12-byte IV in front of the cipher text and its tag, then Base64-encodes the result; decrypt
 * splits the bytes at the same offset. Both need Infra initialized, because key() reads its
 * application context.
 */
package com.evdedex.infra.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.evdedex.infra.Infra;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.utils.EncryptionVersion;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the SDK stores (version 1: AES-GCM with the install's own random key, kept
 * in the app's private storage); the text is Base64 of the IV followed by the cipher text.
 */
public final class DBEncryptionHelper {
    private static final String TAG = "DBEncryptionHelper";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final String PREFS = "lp_encryption";
    private static final String KEY = "key_v1";
    private static final CipherWrapperFactory cipherFactory = new CipherWrapperFactory();

    private DBEncryptionHelper() {}

    /**
     * Synchronized so that two first-time callers cannot each generate and store a different key;
     * the key is read back from preferences on every call.
     */
    private static synchronized SecretKeySpec key() {
        SharedPreferences prefs = Infra.getInstance().getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY, null);
        byte[] bytes;
        if (stored != null) {
            bytes = Base64.decode(stored, Base64.NO_WRAP);
        } else {
            // 32 random bytes make an AES-256 key. If the stored key is lost, earlier values no
            // longer decrypt, and decrypt returns null for them.
            bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            prefs.edit().putString(KEY, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
        }
        return new SecretKeySpec(bytes, "AES");
    }

    public static String encrypt(EncryptionVersion version, String text) {
        // Null is returned unchanged, and version NONE leaves the text in plain form.
        if (text == null || version == EncryptionVersion.NONE) return text;
        try {
            // Each call uses a new random IV, because GCM needs a unique IV for each encryption
            // under a key; e.g. "hi" gives 12 + 2 + 16 = 30 bytes, which is 40 Base64 characters.
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            // 128 is the GCM tag length in bits.
            byte[] sealed = cipherFactory.createCipherWrapper(TRANSFORMATION, Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv))
                    .doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    /** The stored text, or null when there is none or it can't be decrypted. */
    public static String decrypt(EncryptionVersion version, String text) {
        // Null or empty input gives null, even under version NONE.
        if (text == null || text.isEmpty()) return null;
        if (version == EncryptionVersion.NONE) return text;
        try {
            byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
            byte[] plain = cipherFactory.createCipherWrapper(TRANSFORMATION, Cipher.DECRYPT_MODE, key(),
                    new GCMParameterSpec(128, Arrays.copyOf(bytes, IV_LENGTH))).doFinal(Arrays.copyOfRange(bytes, IV_LENGTH, bytes.length));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LPLog.INSTANCE.w(TAG, "Stored value can't be decrypted", e);
            return null;
        }
    }
}
