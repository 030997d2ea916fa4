/*
 * Keeps one Base64-encoded secret per network name in a SharedPreferences file, wrapping it with a
 * key pair from the platform key store when one can be built. The constructor derives the file
 * name and three hashed preference keys, and nothing is read until load. load reads the stored
 * value, unwraps it through KeyHelper when the wrapped flag is set, and otherwise generates a
 * fresh 16-byte secret, stores it through restoreKey and signals the Callback. saveEncrypted
 * writes the value, the flag and a version marker together, and restoreKey reads each write back,
 * falling back to an unwrapped copy when the round trip does not match. Names, algorithms and log
 * text are built at run time by three decoders that read static keys set in the static
 * initializers.
 */
package com.galbevel.connect.core.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.storage.prefs.KeyNames;
import com.galbevel.connect.core.internal.storage.prefs.PrefsProvider;
import com.runtime.strings.BlockDecoder;
import com.runtime.strings.ShiftDecoder;
import com.runtime.strings.XorDecoder;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Instances come only from create, since the constructor is private; each holds its context, its
 * preferences and the three key names it computed once.
 */
public final class SecureStore {
    /**
     * Key mixed into every payload char by decodeXor; it is set by initKeys, so no decode may run
     * before the static initializer has called it.
     */
    private static long xorKey;
    /**
     * stateB and stateA are counters that most methods advance modulo 128, so they stay in 0 to
     * 127; several methods branch on their parity.
     */
    private static int stateB;
    /**
     * Amount subtracted from each char in SecureStore.decodeShift after offset is added; also set
     * by initKeys.
     */
    private static int shiftA;
    private static int stateA = 1;
    private Context context;
    /**
     * Opened once in the constructor; every read and write of the three entries goes through this
     * instance.
     */
    private SharedPreferences prefs;
    /**
     * Preference key holding the Base64 text of the stored secret, whether wrapped or not.
     */
    private String valueKey;
    /**
     * Preference key of a boolean that saveEncrypted sets to true only when it wrapped the value
     * with a KeyHelper; load uses it to decide whether to unwrap.
     */
    private String flagKey;
    /**
     * Preference key of an int that saveEncrypted always sets to 2; load's default of 1 stands for
     * no save having happened.
     */
    private String versionKey;

    static {
        // Runs before the rest of the static work, so the decoders find xorKey and shiftA set the
        // first time they are used.
        initKeys();
        ViewConfiguration.getScrollBarFadeDuration();
        android.os.Process.getGidForName("");
        android.os.Process.getGidForName("");
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getMinimumFlingVelocity();
        PointF.length(0.0F, 0.0F);
        stateA = (stateB + 31) % 128;
    }

    /**
     * Static access to a store's context, used by KeyHelper when it builds a key pair spec on
     * platforms below API 23.
     */
    static Context contextOf(SecureStore store) {
        int counter = stateA = (stateB + 97) % 128;
        Context context = store.context;
        int check = counter + 1;
        stateB = check % 128;
        if (check % 2 != 0) {
            throw new NullPointerException();
        }
        return context;
    }

    /**
     * The file name is the package name plus a decoded suffix; each of the three preference keys
     * is ICLogger.scopedName(network_name) with a different decoded suffix appended, hashed by
     * KeyNames.hash.
     */
    private SecureStore(Context context, String network_name) {
        this.context = context;
        StringBuilder builder = new StringBuilder().append(context.getPackageName());
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        Object[] nameOut = new Object[1];
        decodeXor("",
                1 - (windowTouchSlop >> 8), nameOut);
        String prefName = builder.append(((String) nameOut[0]).intern()).toString();
        this.prefs = new PrefsProvider(context, prefName).getPreferences();

        String baseKey = ICLogger.scopedName(network_name);
        StringBuilder valueBuilder = new StringBuilder().append(baseKey);
        double targetTime = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] valueOut = new Object[1];
        decodeXor("",
                (targetTime > 0.0 ? 1 : targetTime == 0.0 ? 0 : -1) + 1, valueOut);
        this.valueKey = KeyNames.hash(valueBuilder.append(((String) valueOut[0]).intern()).toString());

        StringBuilder flagBuilder = new StringBuilder().append(baseKey);
        int border = View.combineMeasuredStates(0, 0);
        Object[] flagOut = new Object[1];
        decodeXor("",
                1 - border, flagOut);
        this.flagKey = KeyNames.hash(flagBuilder.append(((String) flagOut[0]).intern()).toString());

        StringBuilder versionBuilder = new StringBuilder().append(baseKey);
        long templateTime = SystemClock.elapsedRealtime();
        Object[] versionOut = new Object[1];
        decodeXor("",
                templateTime < 0L ? -1 : templateTime == 0L ? 0 : 1, versionOut);
        this.versionKey = KeyNames.hash(versionBuilder.append(((String) versionOut[0]).intern()).toString());
    }

    /**
     * Factory for the private constructor; the store comes back with its names derived, and the
     * preferences are not read until load.
     */
    public static SecureStore create(Context context, String network_name) {
        SecureStore secureStore = new SecureStore(context, network_name);
        int counter = stateB + 9;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        return secureStore;
    }

    /**
     * Returns the stored secret as Base64 text, or creates, stores and returns a new one. Example:
     * on first use versionKey is absent, so version is 1, reading is skipped, key stays null, and
     * a new 16-byte secret is generated, saved through restoreKey and reported through
     * callback.onDone before it is returned.
     */
    public final String load(Callback callback) {
        boolean flag = this.prefs.getBoolean(this.flagKey, false);
        int version = this.prefs.getInt(this.versionKey, 1);
        // Null below API 18 or when the key store cannot be set up; values are then stored and
        // read unwrapped.
        KeyHelper keyHelper = getKeyHelper();
        // a wrapped key cannot be read back without the keystore helper
        boolean helperMissing = flag && keyHelper == null;
        KeyHelper readHelper = null;
        String key = null;
        // Only a value saved by saveEncrypted is read; with version 1 key stays null and a new
        // secret replaces whatever is there.
        if (version != 1) {
            int counter = (stateA + 61) % 128;
            stateB = counter;
            if (!helperMissing) {
                int counter2 = (counter + 63) % 128;
                stateA = counter2;
                // An unwrapped value is read with a null helper, since passing the helper would
                // make readKey try to unwrap plain bytes.
                if (!flag) {
                    counter += 65;
                    stateA = counter % 128;
                } else {
                    counter2 += 71;
                    stateB = counter2 % 128;
                    readHelper = keyHelper;
                }
                // readHelper is the helper only when the flag says the value was wrapped.
                key = readKey(readHelper);
                // a key stored unwrapped is saved again, wrapped when possible
                if (!flag && key != null) {
                    restoreKey(keyHelper, key);
                }
            }
        }
        // Reached on first use, when a wrapped value cannot be read because the helper is missing,
        // or when readKey returned null after a decode or unwrap failure; the new secret then
        // overwrites the old entries.
        if (TextUtils.isEmpty(key)) {
            key = randomString();
            restoreKey(keyHelper, key);
            // onDone fires only on this path, after a new secret has been written, so a caller is
            // told only when the secret changed.
            callback.onDone();
            stateB = (stateA + 39) % 128;
        }
        return key;
    }

    /**
     * Saves key wrapped with keyHelper, then reads it back through the same helper and keeps that
     * copy only if the Base64 text matches exactly; otherwise it writes the raw bytes again with
     * no helper. When keyHelper is null the first write is already unwrapped, and the check
     * compares the plain re-encoding.
     */
    private void restoreKey(KeyHelper keyHelper, String key) {
        int counter = stateB + 49;
        stateA = counter % 128;
        byte[] raw;
        if (counter % 2 == 0) {
            // Base64 flags are bit masks: 5 is NO_PADDING with CRLF and 2 is NO_WRAP; neither
            // includes URL_SAFE, so both branches decode the standard alphabet.
            raw = Base64.decode(key, 5);
            saveEncrypted(keyHelper, raw);
            if (key.equals(readKey(keyHelper))) {
                return;
            }
        } else {
            raw = Base64.decode(key, 2);
            saveEncrypted(keyHelper, raw);
            if (key.equals(readKey(keyHelper))) {
                return;
            }
        }
        // On a mismatch saveEncrypted is called with no helper, which also stores the wrapped flag
        // as false, so the next load reads the value without unwrapping.
        stateA = (stateB + 3) % 128;
        // wrapping did not round-trip, store the key unwrapped
        saveEncrypted(null, raw);
    }

    /**
     * Sixteen bytes from SecureRandom encoded with NO_WRAP: 16 bytes make five full 3-byte groups
     * plus one byte, so the text is 24 characters ending in two padding signs and has no line
     * break.
     */
    private static String randomString() {
        byte[] buffer = new byte[16];
        new SecureRandom().nextBytes(buffer);
        String encoded = Base64.encodeToString(buffer, 2);
        int counter = stateA + 47;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
        return encoded;
    }

    /**
     * Returns null when valueKey holds nothing or when decodeAndUnwrap fails; otherwise the
     * recovered bytes are Base64-encoded again so restoreKey can compare the result with the text
     * it saved.
     */
    private String readKey(KeyHelper keyHelper) {
        String enc = this.prefs.getString(this.valueKey, null);
        if (enc == null) {
            int counter = stateA + 37;
            int next = counter % 128;
            stateB = next;
            if (counter % 2 != 0) {
                throw new ArithmeticException();
            }
            next += 5;
            stateA = next % 128;
            if (next % 2 == 0) {
                throw new NullPointerException();
            }
            return null;
        }
        byte[] bytes = decodeAndUnwrap(keyHelper, enc);
        if (bytes != null) {
            int counter = stateA + 61;
            stateB = counter % 128;
            // Flag 2 is NO_WRAP and flag 4 is CRLF; the counter's parity picks the flag.
            return counter % 2 != 0 ? Base64.encodeToString(bytes, 4) : Base64.encodeToString(bytes, 2);
        }
        return null;
    }

    /**
     * Builds a new KeyHelper on every call from API 18 up, which loads or creates the key pair
     * under a decoded alias; any exception from that is logged at ERROR and becomes null, as does
     * every call below API 18.
     */
    private KeyHelper getKeyHelper() {
        stateA = (stateB + 9) % 128;
        try {
            if (Build.VERSION.SDK_INT >= 18) {
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] aliasOut = new Object[1];
                decodeShift(true, indexOf + 17, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6,
                        "",
                        (fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1) + 188, aliasOut);
                return new KeyHelper(((String) aliasOut[0]).intern());
            }
        } catch (Exception e) {
            // Tag and message are decoded only when ERROR logging is enabled, so the decoding work
            // is skipped otherwise.
            if (Logger.isEnabled(LogLevel.ERROR, true)) {
                LogLevel level = LogLevel.ERROR;
                int indexOf = TextUtils.indexOf("", "", 0);
                Object[] tagOut = new Object[1];
                decodeXor("",
                        1 - indexOf, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int scrollBarSize = ViewConfiguration.getScrollBarSize();
                Object[] messageOut = new Object[1];
                decodeXor("",
                        (scrollBarSize >> 8) + 1, messageOut);
                Logger.logException(level, tag, ((String) messageOut[0]).intern(), e);
            }
        }
        int counter = stateB + 53;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        return null;
    }

    /**
     * Queues value, wrapped flag and version 2 in one editor and applies them together, so memory
     * sees all three at once while the disk write happens later. The flag records whether
     * keyHelper was used, which is what load relies on to choose how to read. Returns true once
     * the write is queued; if wrapping throws, it logs at ERROR, writes nothing and returns false.
     */
    private boolean saveEncrypted(KeyHelper keyHelper, byte[] bytes0) {
        try {
            // With a null helper wrapKey returns bytes0 itself, so the stored text is the plain
            // secret in Base64.
            String encrypted = Base64.encodeToString(wrapKey(keyHelper, bytes0), 2);
            SharedPreferences.Editor editor = this.prefs.edit();
            boolean wrapped;
            if (keyHelper == null) {
                wrapped = false;
            } else {
                stateB = (stateA + 63) % 128;
                wrapped = true;
            }
            editor.putBoolean(this.flagKey, wrapped).putString(this.valueKey, encrypted).putInt(this.versionKey, 2).apply();
            return true;
        } catch (Exception e) {
            if (Logger.isEnabled(LogLevel.ERROR, true)) {
                LogLevel level = LogLevel.ERROR;
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                Object[] tagOut = new Object[1];
                decodeXor("",
                        1 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), tagOut);
                String tag = ((String) tagOut[0]).intern();
                int capsMode = TextUtils.getCapsMode("", 0, 0);
                int metaState = KeyEvent.normalizeMetaState(0);
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] messageOut = new Object[1];
                decodeShift(true, capsMode + 37, metaState + 1,
                        "",
                        lastIndexOf + 184, messageOut);
                Logger.logException(level, tag, ((String) messageOut[0]).intern(), e);
                stateA = (stateB + 65) % 128;
            }
        }
        return false;
    }

    /**
     * Any failure, whether malformed Base64, which Base64.decode reports with
     * IllegalArgumentException, or an unwrap error, is caught, logged at ERROR and returned as
     * null, and load then treats the secret as missing.
     */
    private static byte[] decodeAndUnwrap(KeyHelper keyHelper, String key) {
        int counter = stateB + 59;
        stateA = counter % 128;
        int modval = counter % 2;
        try {
            return modval == 0 ? unwrapKey(keyHelper, Base64.decode(key, 5)) : unwrapKey(keyHelper, Base64.decode(key, 2));
        } catch (Exception e) {
            if (Logger.isEnabled(LogLevel.ERROR, true)) {
                LogLevel level = LogLevel.ERROR;
                int positionType = ExpandableListView.getPackedPositionType(0L);
                Object[] tagOut = new Object[1];
                decodeXor("",
                        1 - positionType, tagOut);
                String tag = ((String) tagOut[0]).intern();
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                double speed = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                float pressure = AudioTrack.getMaxVolume();
                Object[] messageOut = new Object[1];
                decodeShift(false, 27 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                        15 - (speed > 0.0 ? 1 : speed == 0.0 ? 0 : -1),
                        "",
                        180 - (pressure > 0.0F ? 1 : pressure == 0.0F ? 0 : -1), messageOut);
                Logger.logException(level, tag, ((String) messageOut[0]).intern(), e);
            }
            stateB = (stateA + 7) % 128;
            return null;
        }
    }

    /**
     * Wraps the bytes as a SecretKeySpec with a decoded algorithm name, so the helper's cipher
     * encrypts them with its public key; with no helper the input array is returned unchanged.
     */
    private static byte[] wrapKey(KeyHelper keyHelper, byte[] bytes) throws InvalidKeyException, IllegalBlockSizeException {
        int counter = stateB + 59;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        if (keyHelper != null) {
            float volume = AudioTrack.getMaxVolume();
            Object[] algorithmOut = new Object[1];
            decodeXor("",
                    volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1, algorithmOut);
            byte[] key = keyHelper.wrap(new SecretKeySpec(bytes, ((String) algorithmOut[0]).intern()));
            stateB = (stateA + 15) % 128;
            return key;
        }
        return bytes;
    }

    /**
     * Inverse of wrapKey: the helper decrypts with its private key and getEncoded yields the
     * original bytes; with no helper the bytes pass through unchanged.
     */
    private static byte[] unwrapKey(KeyHelper keyHelper, byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException {
        stateA = (stateB + 63) % 128;
        if (keyHelper != null) {
            byte[] unwrapKey = keyHelper.unwrap(bytes).getEncoded();
            stateA = (stateB + 97) % 128;
            return unwrapKey;
        }
        return bytes;
    }

    /**
     * XorDecoder.expand builds a char array from encoded, seed and xorKey, and the loop decodes it
     * in place: the first four chars act as a repeating key, and each later char at index i is
     * XORed with decoded[i % 4] and with (i - 4) * xorKey, of which the char cast keeps the low 16
     * bits. Example: index 5 uses decoded[1] and step 1. The result drops the four key chars, so
     * an expanded array of n chars gives a string of n - 4.
     */
    private static void decodeXor(String encoded, int seed, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // Held because index and step are static fields of XorDecoder that every caller
        // overwrites.
        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.expand(xorKey, chars, seed);
            // the first four chars are the key block, the rest is the payload
            XorDecoder.index = 4;
            while (XorDecoder.index < decoded.length) {
                XorDecoder.step = XorDecoder.index - 4;
                decoded[XorDecoder.index] = (char) (decoded[XorDecoder.index]
                        ^ decoded[XorDecoder.index % 4]
                        ^ XorDecoder.step * xorKey);
                XorDecoder.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }

    /**
     * For each of the first length chars of encoded it adds offset and subtracts shiftA, with char
     * arithmetic wrapping modulo 65536, then rotates left by rotation and, when reverse is set,
     * reverses the array. Example with length 5, rotation 2 and shifted chars abcde: rotating
     * gives cdeab and reversing gives baedc. encoded must hold at least length chars and rotation
     * must not exceed length, or the indexing and arraycopy calls throw.
     */
    private static void decodeShift(boolean reverse, int length, int rotation, String encoded, int offset, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // Held because index, current and rotation are static fields of ShiftDecoder, also written
        // by KeyHelper.decodeShift under the same lock.
        synchronized (ShiftDecoder.lock) {
            char[] decoded = new char[length];
            ShiftDecoder.index = 0;
            while (ShiftDecoder.index < length) {
                ShiftDecoder.current = chars[ShiftDecoder.index];
                decoded[ShiftDecoder.index] = (char) (ShiftDecoder.current + offset);
                decoded[ShiftDecoder.index] -= shiftA;
                ShiftDecoder.index++;
            }
            // A rotation of zero or less keeps the shifted order.
            if (rotation > 0) {
                ShiftDecoder.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // The first rotation chars move to the end and the rest shift to the front.
                System.arraycopy(copy, 0, decoded, length - ShiftDecoder.rotation,
                        ShiftDecoder.rotation);
                System.arraycopy(copy, ShiftDecoder.rotation, decoded, 0,
                        length - ShiftDecoder.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoder.index = 0;
                while (ShiftDecoder.index < length) {
                    reversed[ShiftDecoder.index] = decoded[length - ShiftDecoder.index - 1];
                    ShiftDecoder.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    /**
     * Sets the two keys read by decodeXor and SecureStore.decodeShift; the values are fixed, so
     * calling it again changes nothing.
     */
    static void initKeys() {
        xorKey = -8051209251333229897L;
        shiftA = 95;
    }

    /**
     * Notified by load only after it has generated and stored a new secret; reading an existing
     * secret does not call it.
     */
    public interface Callback {
        void onDone();
    }

    /**
     * Owns one key-store key pair under a given alias and a cipher whose transformation is decoded
     * at run time; wrap encrypts a secret key with the public key and unwrap decrypts with the
     * private key. As an inner class it keeps its SecureStore, whose context is needed to build a
     * key pair below API 23.
     */
    final class KeyHelper {
        /**
         * stateC and stateD are this class's counters, advanced modulo 128 in the same way as
         * stateA and stateB.
         */
        private static int stateC = 1;
        /**
         * keyC to keyF are the round keys of decodeBlock and shiftB is the shift of this class's
         * decodeShift; initAliasKeys sets them all from the static initializer.
         */
        private static char keyF;
        private static char keyD;
        private static char keyE;
        private static int shiftB;
        private static char keyC;
        private static int stateD;
        /**
         * Assigned by initKeyStore; every alias check, read, deletion and lookup after generation
         * goes through it.
         */
        private KeyStore keyStore;
        private SecureStore owner = SecureStore.this;
        /**
         * One cipher shared by wrap and unwrap; each call re-initialises it with the key and mode
         * it needs, so neither depends on the other's earlier state.
         */
        private final Cipher cipher;
        /**
         * Pair found or generated for the alias in the constructor and used by every later wrap
         * and unwrap.
         */
        private final KeyPair keyPair;

        static {
            // Runs first, so decodeBlock and decodeShift have their keys before any constructor
            // runs.
            initAliasKeys();
            ViewConfiguration.getKeyRepeatTimeout();
            TextUtils.indexOf("", '0', 0);
            TextUtils.getOffsetBefore("", 0);
            ExpandableListView.getPackedPositionGroup(0L);
            SystemClock.elapsedRealtimeNanos();
            stateD = (stateC + 61) % 128;
        }

        /**
         * Order matters: the key store must be loaded before loadOrCreate can query it, and the
         * cipher is obtained before the pair, so an unknown transformation throws before any pair
         * is generated. Exceptions thrown here reach getKeyHelper, which turns them into null.
         */
        public KeyHelper(String alias) throws KeyStoreException, NoSuchAlgorithmException, NoSuchPaddingException {
            initKeyStore();
            int fadeDuration = ViewConfiguration.getScrollBarFadeDuration();
            Object[] transformationOut = new Object[1];
            decodeBlock("",
                    20 - (fadeDuration >> 16), transformationOut);
            this.cipher = Cipher.getInstance(((String) transformationOut[0]).intern());
            this.keyPair = loadOrCreate(alias);
        }

        /**
         * Reuses the pair stored under alias when both halves can be read; when the alias exists
         * but reading fails, the entry is deleted so a new pair can take its place. A failed
         * deletion is only logged at WARNING, and generation is tried anyway.
         */
        private KeyPair loadOrCreate(String alias) {
            if (exists(alias)) {
                KeyPair existing = getKeyPair(alias);
                if (existing != null) {
                    int counter = stateC + 11;
                    stateD = counter % 128;
                    if (counter % 2 != 0) {
                        throw new NullPointerException();
                    }
                    return existing;
                }
                // the entry is unusable, drop it and generate a new pair
                try {
                    this.keyStore.deleteEntry(alias);
                } catch (KeyStoreException e) {
                    if (Logger.isEnabled(LogLevel.WARNING, true)) {
                        LogLevel level = LogLevel.WARNING;
                        int edgeSlop = ViewConfiguration.getEdgeSlop();
                        long elapsed = SystemClock.elapsedRealtime();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Object[] tagOut = new Object[1];
                        decodeShift(false, 20 - (edgeSlop >> 16),
                                21 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                                "",
                                217
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        StringBuilder encBuilder = new StringBuilder();
                        int red = Color.red(0);
                        Object[] prefixOut = new Object[1];
                        decodeBlock("",
                                red + 19, prefixOut);
                        // The message is a decoded prefix followed by the exception's localized
                        // message.
                        Logger.log(level, tag,
                                encBuilder.append(((String) prefixOut[0]).intern()).append(e.getLocalizedMessage()).toString());
                        stateD = (stateC + 35) % 128;
                    }
                }
            }
            // Reached when the alias is absent or its pair was unreadable; the result is read back
            // from the key store by alias rather than taken from the generator.
            createKeyPair(alias);
            KeyPair created = getKeyPair(alias);
            int counter = stateC + 87;
            stateD = counter % 128;
            if (counter % 2 != 0) {
                throw new ArithmeticException();
            }
            return created;
        }

        /**
         * Reads the private key with a null password and takes the public key from the certificate
         * stored under the same alias; the listed key-store errors are logged at ERROR and return
         * null.
         */
        private KeyPair getKeyPair(String alias) {
            try {
                PrivateKey alterKey = (PrivateKey) this.keyStore.getKey(alias, null);
                PublicKey alterPublicKey = this.keyStore.getCertificate(alias).getPublicKey();
                return new KeyPair(alterPublicKey, alterKey);
            } catch (NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException e) {
                if (Logger.isEnabled(LogLevel.ERROR, true)) {
                    LogLevel level = LogLevel.ERROR;
                    int alpha = Color.alpha(0);
                    int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Object[] tagOut = new Object[1];
                    decodeShift(false, 20 - alpha, (minimumFlingVelocity >> 16) + 20,
                            "",
                            (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 218, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    StringBuilder encBuilder = new StringBuilder();
                    int tapTimeout = ViewConfiguration.getTapTimeout();
                    Object[] prefixOut = new Object[1];
                    decodeBlock("",
                            28 - (tapTimeout >> 16), prefixOut);
                    Logger.log(level, tag,
                            encBuilder.append(((String) prefixOut[0]).intern()).append(e.getLocalizedMessage()).toString());
                    stateD = (stateC + 125) % 128;
                }
                return null;
            }
        }

        /**
         * Gets a key store of a decoded type and loads it with a null parameter, which supplies no
         * stream or password. A load failure is logged at ERROR and the method returns normally,
         * leaving keyStore set but not loaded.
         */
        private void initKeyStore() throws KeyStoreException {
            stateC = (stateD + 111) % 128;
            int gravity = Gravity.getAbsoluteGravity(0, 0);
            int sizeAndState = View.resolveSizeAndState(0, 0, 0);
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
            Object[] typeOut = new Object[1];
            decodeShift(true, 15 - gravity, 11 - sizeAndState,
                    "", lastIndexOf + 217, typeOut);
            KeyStore store = this.keyStore = KeyStore.getInstance(((String) typeOut[0]).intern());
            try {
                store.load(null);
            } catch (IOException | NoSuchAlgorithmException | CertificateException e) {
                if (Logger.isEnabled(LogLevel.ERROR, true)) {
                    LogLevel level = LogLevel.ERROR;
                    int axis = MotionEvent.axisFromString("");
                    int resolvedSize = View.resolveSize(0, 0);
                    int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                    Object[] tagOut = new Object[1];
                    decodeShift(false, 19 - axis, resolvedSize + 20,
                            "",
                            217 - (jumpTapTimeout >> 16), tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    StringBuilder encBuilder = new StringBuilder();
                    int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                    int rgb = Color.rgb(0, 0, 0);
                    int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                    Object[] prefixOut = new Object[1];
                    decodeShift(true, 34 - (pressedStateDuration >> 16), rgb + 16777246,
                            "",
                            (keyRepeatTimeout >> 16) + 207, prefixOut);
                    Logger.log(level, tag,
                            encBuilder.append(((String) prefixOut[0]).intern()).append(e).toString());
                }
                return;
            }
            int counter = stateC + 99;
            stateD = counter % 128;
            if (counter % 2 != 0) {
                throw new NullPointerException();
            }
        }

        /**
         * True when the key store reports the alias; a KeyStoreException is logged at ERROR
         * through a decoded format string and counted as absent, so loadOrCreate goes on to
         * generate a pair.
         */
        private boolean exists(String name) {
            int counter = stateD + 11;
            stateC = counter % 128;
            int parity = counter % 2;
            try {
                if (parity != 0) {
                    return this.keyStore.containsAlias(name);
                }
                this.keyStore.containsAlias(name);
                throw new NullPointerException();
            } catch (KeyStoreException e) {
                if (Logger.isEnabled(LogLevel.ERROR, true)) {
                    LogLevel level = LogLevel.ERROR;
                    int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                    int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                    long elapsed = SystemClock.elapsedRealtime();
                    Object[] tagOut = new Object[1];
                    decodeShift(false, (keyRepeatTimeout >> 16) + 20, (longPressTimeout >> 16) + 20,
                            "",
                            (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 216, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                    Object[] formatOut = new Object[1];
                    decodeBlock("",
                            37 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1), formatOut);
                    Logger.log(level, tag,
                            String.format(((String) formatOut[0]).intern(), e));
                }
            }
            int counter2 = stateD + 111;
            stateC = counter2 % 128;
            if (counter2 % 2 == 0) {
                throw new NullPointerException();
            }
            return false;
        }

        /**
         * Generates a pair under alias with a generator whose algorithm and provider names are
         * decoded at run time, choosing the spec by API level. Provider, algorithm and spec errors
         * are logged at ERROR and give false.
         */
        private boolean createKeyPair(String alias) {
            if (Logger.isEnabled(LogLevel.DEBUG, true)) {
                LogLevel level = LogLevel.DEBUG;
                int positionType = ExpandableListView.getPackedPositionType(0L);
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                Object[] tagOut = new Object[1];
                decodeShift(false, 20 - positionType, indexOf + 20,
                        "",
                        217 - (fadingEdgeLength >> 16), tagOut);
                String tag = ((String) tagOut[0]).intern();
                int deadChar = KeyEvent.getDeadChar(0, 0);
                Object[] messageOut = new Object[1];
                decodeBlock("",
                        33 - deadChar, messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
            }
            try {
                int indexOf = TextUtils.indexOf("", "", 0);
                float maxVolume = AudioTrack.getMaxVolume();
                int maxKeyCode = KeyEvent.getMaxKeyCode();
                Object[] algorithmOut = new Object[1];
                decodeShift(false, 3 - indexOf, maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1,
                        "", 191 - (maxKeyCode >> 16), algorithmOut);
                String algorithm = ((String) algorithmOut[0]).intern();
                int alpha = Color.alpha(0);
                int trimmedLength = TextUtils.getTrimmedLength("");
                int positionType = ExpandableListView.getPackedPositionType(0L);
                Object[] providerOut = new Object[1];
                decodeShift(true, 15 - alpha, 11 - trimmedLength,
                        "",
                        216 - positionType, providerOut);
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, ((String) providerOut[0]).intern());
                if (Build.VERSION.SDK_INT >= 23) {
                    // Purposes 3 is PURPOSE_ENCRYPT combined with PURPOSE_DECRYPT; both are needed
                    // because wrap encrypts and unwrap decrypts with the same pair.
                    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 3);
                    String[] paddings = new String[1];
                    int paddingIndex = TextUtils.indexOf("", "", 0, 0);
                    Object[] paddingOut = new Object[1];
                    decodeBlock("",
                            12 - paddingIndex, paddingOut);
                    paddings[0] = ((String) paddingOut[0]).intern();
                    KeyGenParameterSpec.Builder paddedBuilder = builder.setEncryptionPaddings(paddings);
                    BigInteger exponent = RSAKeyGenParameterSpec.F4;
                    // A 2048-bit modulus with public exponent F4, which is 65537.
                    keyPairGenerator.initialize(paddedBuilder.setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048,
                            exponent)).build());
                } else {
                    // Below API 23 the older KeyPairGeneratorSpec needs an explicit certificate
                    // subject, serial number and validity window.
                    Calendar start = new GregorianCalendar();
                    Calendar end = new GregorianCalendar();
                    // Field 1 is Calendar.YEAR, so the validity ends 100 years after start.
                    end.add(1, 100);
                    // The older spec builder needs a Context, taken from the owning store.
                    Context ownerContext = SecureStore.contextOf(this.owner);
                    KeyPairGeneratorSpec.Builder builder2 = new KeyPairGeneratorSpec.Builder(ownerContext).setAlias(alias);
                    StringBuilder sb = new StringBuilder();
                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                    Object[] headOut = new Object[1];
                    decodeBlock("", (windowTouchSlop >> 8) + 3, headOut);
                    sb.append(((String) headOut[0]).intern()).append(alias);
                    int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                    int metaState = KeyEvent.normalizeMetaState(0);
                    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                    Object[] middleOut = new Object[1];
                    decodeShift(true, 4 - (doubleTapTimeout >> 16), metaState + 1,
                            "", 169 - (fadingEdgeLength >> 16), middleOut);
                    sb.append(((String) middleOut[0]).intern());
                    int tailIndex = TextUtils.indexOf("", '0', 0);
                    Object[] tailOut = new Object[1];
                    decodeBlock("", tailIndex + 10, tailOut);
                    // The subject is a decoded prefix, the alias and two more decoded pieces,
                    // joined in that order and parsed by X500Principal.
                    String subject = sb.append(((String) tailOut[0]).intern()).toString();
                    keyPairGenerator.initialize(builder2.setSubject(new X500Principal(subject))
                            .setSerialNumber(BigInteger.ONE).setStartDate(start.getTime())
                            .setEndDate(end.getTime()).build());
                }
                // The pair is used here only for the DEBUG log; loadOrCreate reads the stored pair
                // back by alias.
                KeyPair keyPair = keyPairGenerator.generateKeyPair();
                if (Logger.isEnabled(LogLevel.DEBUG, true)) {
                    stateC = (stateD + 27) % 128;
                    LogLevel level = LogLevel.DEBUG;
                    byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
                    int gravity = Gravity.getAbsoluteGravity(0, 0);
                    int opacity = Drawable.resolveOpacity(0, 0);
                    Object[] tagOut = new Object[1];
                    decodeShift(false, metaMask + 21, gravity + 20,
                            "",
                            217 - opacity, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int emptyIndex = TextUtils.indexOf("", "");
                    int charIndex = TextUtils.indexOf("", '0', 0, 0);
                    Object[] formatOut = new Object[1];
                    decodeShift(false, 13 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                            emptyIndex + 13, "",
                            200 - charIndex, formatOut);
                    // The public key is logged only when DEBUG is enabled, through a decoded
                    // format string.
                    Logger.log(level, tag,
                            String.format(((String) formatOut[0]).intern(), keyPair.getPublic()));
                }
            } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
                if (Logger.isEnabled(LogLevel.ERROR, true)) {
                    LogLevel level = LogLevel.ERROR;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int mode = View.MeasureSpec.getMode(0);
                    long threadTime2 = SystemClock.currentThreadTimeMillis();
                    Object[] tagOut = new Object[1];
                    decodeShift(false, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 19,
                            20 - mode,
                            "",
                            218 - (threadTime2 < -1L ? -1 : threadTime2 == -1L ? 0 : 1), tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    StringBuilder builder7 = new StringBuilder();
                    long elapsed = SystemClock.elapsedRealtime();
                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                    int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                    Object[] prefixOut = new Object[1];
                    decodeShift(false, (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 37, bitsPerPixel + 23,
                            "",
                            (keyRepeatDelay >> 16) + 206, prefixOut);
                    Logger.log(level, tag,
                            builder7.append(((String) prefixOut[0]).intern()).append(e.getLocalizedMessage()).toString());
                    stateC = (stateD + 81) % 128;
                }
                return false;
            }
            int counter = stateC + 91;
            stateD = counter % 128;
            return counter % 2 == 0;
        }

        /**
         * Initialises the shared cipher with the public key, in a mode picked by the counter's
         * parity, and returns the wrapped bytes of key.
         */
        public final byte[] wrap(SecretKey key) throws InvalidKeyException, IllegalBlockSizeException {
            int counter = stateD + 37;
            stateC = counter % 128;
            int mode;
            if (counter % 2 == 0) {
                mode = 4;
            } else {
                mode = 3;
            }
            this.cipher.init(mode, this.keyPair.getPublic());
            return this.cipher.wrap(key);
        }

        /**
         * Mode 4 is Cipher.UNWRAP_MODE with the private key, and the last argument 3 is
         * Cipher.SECRET_KEY, so the bytes are rebuilt as a SecretKey with a decoded algorithm
         * name; getEncoded on it gives back the bytes that were wrapped.
         */
        public final SecretKey unwrap(byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
            stateD = (stateC + 69) % 128;
            this.cipher.init(4, this.keyPair.getPrivate());
            Cipher cipher = this.cipher;
            int trimmedLength = TextUtils.getTrimmedLength("");
            Object[] algorithmOut = new Object[1];
            decodeBlock("", 3 - trimmedLength, algorithmOut);
            SecretKey unwrap = (SecretKey) cipher.unwrap(key, ((String) algorithmOut[0]).intern(), 3);
            stateD = (stateC + 49) % 128;
            return unwrap;
        }

        /**
         * Decodes encoded two chars at a time: in each of 16 rounds the second char is reduced by
         * a mix of the first char, a running sum, keyF and keyD, then the first char by a mix of
         * the new second char, the sum, keyC and keyE, and the sum drops by a fixed step. Sums are
         * computed in int and cut to char on assignment. The output keeps only the first length
         * chars, so length must not exceed the input length, and the input needs an even count
         * because each block reads index + 1.
         */
        private static void decodeBlock(String encoded, int length, Object[] out) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            // Held because BlockDecoder.index is a static field shared with every other caller.
            synchronized (BlockDecoder.lock) {
                char[] decoded = new char[chars.length];
                BlockDecoder.index = 0;
                char[] block = new char[2];
                // two chars per block, sixteen rounds each
                while (BlockDecoder.index < chars.length) {
                    block[0] = chars[BlockDecoder.index];
                    block[1] = chars[BlockDecoder.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        char newRight = (char) (right
                                - (left + sum ^ (left << 4) + keyF ^ (left >>> 5) + keyD));
                        block[1] = newRight;
                        int mixed = newRight + sum ^ (newRight << 4) + keyC;
                        block[0] = (char) (left - ((newRight >>> 5) + keyE ^ mixed));
                        sum -= 40503;
                    }
                    decoded[BlockDecoder.index] = block[0];
                    decoded[BlockDecoder.index + 1] = block[1];
                    BlockDecoder.index += 2;
                }
                result = new String(decoded, 0, length);
            }
            out[0] = result;
        }

        /**
         * Same steps as SecureStore.decodeShift, but it subtracts shiftB instead of shiftA, so
         * equal input gives different text in the two classes; it takes the same ShiftDecoder.lock
         * because both write its static fields.
         */
        private static void decodeShift(boolean reverse, int length, int rotation, String encoded, int offset, Object[] out) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (ShiftDecoder.lock) {
                char[] decoded = new char[length];
                ShiftDecoder.index = 0;
                while (ShiftDecoder.index < length) {
                    ShiftDecoder.current = chars[ShiftDecoder.index];
                    decoded[ShiftDecoder.index] = (char) (ShiftDecoder.current + offset);
                    decoded[ShiftDecoder.index] -= shiftB;
                    ShiftDecoder.index++;
                }
                if (rotation > 0) {
                    ShiftDecoder.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - ShiftDecoder.rotation,
                            ShiftDecoder.rotation);
                    System.arraycopy(copy, ShiftDecoder.rotation, decoded, 0,
                            length - ShiftDecoder.rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoder.index = 0;
                    while (ShiftDecoder.index < length) {
                        reversed[ShiftDecoder.index] = decoded[length - ShiftDecoder.index - 1];
                        ShiftDecoder.index++;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            out[0] = result;
        }

        /**
         * Assigns the decodeBlock round keys and the decodeShift shift used by this class; the
         * values are fixed, so calling it again changes nothing.
         */
        static void initAliasKeys() {
            keyC = '\u86ed';
            keyD = '\udaed';
            keyE = '\u4f4d';
            keyF = '\u480b';
            shiftB = 115;
        }
    }
}
