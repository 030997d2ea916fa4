/*
 * Opens a client store that holds messages and threads for an app key, taken either from the
 * caller or from a preference, and folds a legacy store into it when one exists. Both public entry
 * points lock on the class and go through openInternal, which builds the store under a name
 * produced by decodeString. If a legacy store exists, openInternal copies its messages and threads
 * into the new store and then destroys the old one. Names and the error message come from
 * decodeString at run time, which depends on the key fields that the static initializer sets
 * through initKeys. Checked exceptions are rethrown unchanged through sneakyThrow.
 */
package com.galbevel.connect.core.internal.storage.client;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.state.CipherState;
import com.cipher.state.ShuffleState;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.util.EnvironmentProvider;
import com.galbevel.connect.core.internal.util.PreferenceUtils;
import com.galbevel.connect.core.internal.util.StorageUtils;
import com.galbevel.connect.core.internal.util.StringUtils;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICThread;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * ICClient class for connect framework management.
 */
public final class ICClient extends com.galbevel.connect.core.internal.base.BaseStore<ClientStoreConfig> {
    /**
     * XOR term in decodeString; initKeys sets it.
     */
    private static int keyInt;
    /**
     * XOR term mixed into every decoded char; initKeys sets it.
     */
    private static char keyChar;
    // Opaque branch counters.
    private static int branchCounter = 1;
    /**
     * XOR term in decodeString, widened to long during the XOR and then narrowed back to char.
     */
    private static long keyLong;
    /**
     * Written from branchCounter here and in getInstance; open reads it to update branchCounter.
     */
    private static int branchState;

    static {
        // Runs first so the key fields hold their values before any static method can call
        // decodeString.
        initKeys();
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getScrollFriction();
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getPressedStateDuration();
        MotionEvent.axisFromString("");
        // Starting from branchCounter 1, this gives (1 + 87) % 128 = 88.
        branchState = (branchCounter + 87) % 128;
    }

    /**
     * Opens the store for the app key read from the preferences.
     *
     * @param context Android context for client initialization.
     * @return Instance of ICClient.
     */
    public static ICClient getInstance(final Context context) {
        try {
            // Nested with openInternal's lock on the same class; Java monitors are reentrant, so
            // the inner lock does not block.
            synchronized (ICClient.class) {
                char salt = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 56166);
                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                Object[] prefsName = new Object[1];
                decodeString("\0\0\0\0", salt, 600448706 - offsetAfter,
                        "",
                        "", prefsName);
                // The value read from the preference becomes the app key, and true makes
                // openInternal open any legacy store with an empty key instead of that value.
                ICClient client = openInternal(context,
                        PreferenceUtils.open(context, ((String) prefsName[0]).intern())
                        .read(new PreferenceUtils.OnReadListener() {
                    private static int branchCounter = 1;
                    private static int branchState;
                    private static char[] table = {};

                    @Override
                    public final void onRead() {
                        try {
                            // Written from the anonymous class's own counters, which are separate
                            // from the outer class's fields of the same names.
                            branchState = (branchCounter + 113) % 128;
                            Context appContext = context;
                            int[] params = {};
                            Object[] decoded = new Object[1];
                            unshuffle(true, "", params, decoded);
                            // Removes the storage entry whose name is decoded from the table just
                            // above.
                            StorageUtils.delete(appContext, ((String) decoded[0]).intern());
                            branchState = (branchCounter + 11) % 128;
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    // Decodes an embedded string from the table into out[0].
                    private static void unshuffle(boolean reverse, String mask, int[] params, Object[] out)
                            throws UnsupportedEncodingException {
                        // A null mask skips the bit-unpacking stage below.
                        byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
                        String result;
                        // ShuffleState.index is a shared static loop counter, so the whole decode
                        // holds the lock to keep concurrent callers from corrupting each other's
                        // position.
                        synchronized (ShuffleState.lock) {
                            // params is read as [start, length, shift, rotation], so it needs at
                            // least four entries.
                            int start = params[0];
                            int length = params[1];
                            int shift = params[2];
                            int rotation = params[3];
                            char[] source = table;
                            char[] chars = new char[length];
                            System.arraycopy(source, start, chars, 0, length);
                            if (maskBytes != null) {
                                char[] decoded = new char[length];
                                ShuffleState.index = 0;
                                char previous = '\0';
                                while (ShuffleState.index < length) {
                                    if (maskBytes[ShuffleState.index] == 1) {
                                        // Each output char is twice the stored char, plus the mask
                                        // bit, minus the previous output char; the first step uses
                                        // '\0' as the previous char.
                                        decoded[ShuffleState.index] = (char) ((chars[ShuffleState.index] << 1) + 1
                                                - previous);
                                    } else {
                                        decoded[ShuffleState.index] = (char) ((chars[ShuffleState.index] << 1) - previous);
                                    }
                                    previous = decoded[ShuffleState.index];
                                    ShuffleState.index++;
                                }
                                chars = decoded;
                            }
                            if (rotation > 0) {
                                char[] rotated = new char[length];
                                System.arraycopy(chars, 0, rotated, 0, length);
                                // This rotates left by rotation places: for "abcde" with rotation
                                // 2, split is 3, chars[3..5) gets "ab" and chars[0..3) gets "cde",
                                // giving "cdeab".
                                int split = length - rotation;
                                System.arraycopy(rotated, 0, chars, split, rotation);
                                System.arraycopy(rotated, rotation, chars, 0, split);
                            }
                            // Reversal runs after rotation, so the order of these two steps
                            // changes the result.
                            if (reverse) {
                                char[] reversed = new char[length];
                                ShuffleState.index = 0;
                                while (ShuffleState.index < length) {
                                    reversed[ShuffleState.index] = chars[length - ShuffleState.index - 1];
                                    ShuffleState.index++;
                                }
                                chars = reversed;
                            }
                            if (shift > 0) {
                                ShuffleState.index = 0;
                                while (ShuffleState.index < length) {
                                    // Subtracts params[2], which is the same value as shift, from
                                    // every char.
                                    chars[ShuffleState.index] = (char) (chars[ShuffleState.index] - params[2]);
                                    ShuffleState.index++;
                                }
                            }
                            result = new String(chars);
                        }
                        out[0] = result;
                    }
                }), true);
                // Uses branchCounter as open may have left it: from 1 this gives 8, and from 93 it
                // gives 100. Both are even, so the client is returned.
                int next = branchCounter + 7;
                branchState = next % 128;
                Throwable pending;
                try {
                    if (next % 2 == 0) {
                        return client;
                    }
                    try {
                        // On an odd value, a NullPointerException is created, held in pending, and
                        // thrown after the try block ends.
                        throw new NullPointerException();
                    } catch (Throwable caught) {
                        pending = caught;
                    }
                } catch (Throwable caught) {
                    // Any other failure inside the parity block surfaces as
                    // IllegalMonitorStateException.
                    throw new IllegalMonitorStateException();
                }
                throw pending;
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions from the decoding calls without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the local store for the given app key, moving data over from the legacy store when it exists.
     *
     * @param context Android context for client initialization.
     * @param appKey Apps private key.
     * @return Instance of ICClient.
     */
    public static ICClient open(final Context context, final String appKey) {
        try {
            synchronized (ICClient.class) {
                // With branchState at 88 from the static initializer, this sets branchCounter to
                // 93.
                branchCounter = (branchState + 5) % 128;
                // A null or empty key skips straight to the ICException below.
                if (!StringUtils.isNullOrEmpty(appKey)) {
                    ICClient client = openInternal(context, appKey, false);
                    // From branchState 88 this gives 97, which is odd, so the client is returned;
                    // an even value throws a NullPointerException instead.
                    int next = branchState + 9;
                    branchCounter = next % 128;
                    Throwable pending;
                    try {
                        if (next % 2 != 0) {
                            return client;
                        }
                        try {
                            throw new NullPointerException();
                        } catch (Throwable caught) {
                            pending = caught;
                        }
                    } catch (Throwable caught) {
                        throw new IllegalMonitorStateException();
                    }
                    throw pending;
                }
                ICErrorCode code = ICErrorCode.InvalidParameterValue;
                char salt = (char) View.MeasureSpec.getSize(0);
                int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                Object[] decoded = new Object[1];
                // The error message is decoded only on the failure path.
                decodeString("\0\0\0\0", salt, 519025063 + (minimumFlingVelocity >> 16),
                        "",
                        "", decoded);
                String message = ((String) decoded[0]).intern();
                // Reports the bad key as InvalidParameterValue with the decoded message.
                throw new ICException(code, message);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * emptyLegacyKey selects which key opens the legacy store: getInstance passes true, so that
     * store is opened with "", while open passes false, so it reuses appKey.
     */
    private static ICClient openInternal(final Context context, String appKey, boolean emptyLegacyKey) {
        ICClient client;
        synchronized (ICClient.class) {
            char salt = (char) (64470 - (ViewConfiguration.getTouchSlop() >> 8));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] storeName = new Object[1];
            // The offset moves by the sign of the scroll friction: minus 1 when positive, minus 0
            // at zero, and plus 1 when negative.
            decodeString("\0\0\0\0", salt, 409575947 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    "",
                    "", storeName);
            // The new store is created before the legacy check, so it is returned even when there
            // is nothing to move.
            client = new ICClient(context, ((String) storeName[0]).intern(), appKey);
            char legacySalt = (char) Color.green(0);
            int threadPriority = android.os.Process.getThreadPriority(0);
            Object[] legacyName = new Object[1];
            decodeString("\0\0\0\0", legacySalt, threadPriority + 20 >> 6,
                    "",
                    "", legacyName);
            // Only a name that exists triggers the move; otherwise the new store is returned as
            // built.
            if (exists(context, ((String) legacyName[0]).intern())) {
                // Move messages and threads from the legacy store, then remove it.
                char legacyStoreSalt = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                Object[] legacyStoreName = new Object[1];
                decodeString("\0\0\0\0", legacyStoreSalt, -1 - bitsPerPixel,
                        "",
                        "", legacyStoreName);
                com.galbevel.connect.core.internal.base.BaseStore<ClientStoreConfig> legacyStore = new ICClient(context,
                        ((String) legacyStoreName[0]).intern(), emptyLegacyKey ? "" : appKey);
                // Both lists are read before destroy is called, because destroy removes the store
                // they come from.
                List<ICMessage> messages = legacyStore.getStores().getMessageStore().getMessages();
                List<ICThread> threads = legacyStore.getStores().getThreadStore().getThreads();
                // Overwrites the new store's lists with the legacy contents instead of merging
                // them.
                client.getStores().getMessageStore().setMessages(messages);
                client.getStores().getThreadStore().setThreads(threads);
                legacyStore.destroy();
            }
        }
        return client;
    }

    private ICClient(Context context, String name, String appKey) {
        // Passes the store name, the fixed value 1, the app key, a fresh ClientStoreConfig for the
        // context and the current environment to BaseStore.
        super(context, name, 1, appKey, new ClientStoreConfig(context), EnvironmentProvider.getEnvironment());
    }

    // Decodes an embedded string into out[0].
    private static void decodeString(String state, char salt, int offset, String data, String key, Object[] out) {
        // Key, data and state are each converted to char arrays, and a null string stays null.
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        String decoded;
        // CipherState.index and CipherState.temp are shared statics, so the whole loop runs under
        // the lock.
        synchronized (CipherState.lock) {
            // Works on copies, so the caller's strings keep their original chars.
            char[] keyCopy = (char[]) keyChars.clone();
            char[] stateCopy = (char[]) stateChars.clone();
            // The salt is mixed only into the first key char, and the offset only into state slot
            // 2.
            keyCopy[0] = (char) (salt ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Slot roles cycle every four chars: at index 0 the source is 2 and the target is
                // 3, and at index 1 the source is 3 and the target is 0.
                int source = (CipherState.index + 2) % 4;
                int target = (CipherState.index + 3) % 4;
                // This cannot overflow an int: 65535 * 32718 + 65535 = 2,144,239,665, which is
                // below Integer.MAX_VALUE.
                CipherState.temp = (char) ((keyCopy[CipherState.index % 4] * 32718 + stateCopy[source]) % 65535);
                // The carry, which is the integer quotient by 65535, goes into the state slot that
                // feeds a later step.
                stateCopy[target] = (char) ((keyCopy[target] * 32718 + stateCopy[source]) / 65535);
                keyCopy[target] = CipherState.temp;
                int position = CipherState.index;
                char input = dataChars[CipherState.index];
                // Each output char is the updated key char XORed with the input char and the three
                // static key fields.
                result[position] = (char) (int) (keyCopy[target] ^ input ^ keyLong ^ keyInt ^ keyChar);
                CipherState.index++;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    /**
     * Fixes the key fields that every decodeString call mixes in, so decodeString must not run
     * before this.
     */
    static void initKeys() {
        keyInt = 0;
        keyLong = 0L;
        keyChar = '\u62f7';
    }

    /**
     * Casting to the unchecked type parameter lets checked exceptions leave the method undeclared,
     * because erasure removes the cast. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
