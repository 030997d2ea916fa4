/*
 * Decides whether to schedule a message sync and schedules it through
 * SyncScheduler.scheduleMessageSync. It does nothing once SdkPreferences records a completed sync,
 * when ICMessaging has no message store, or when the configured mode is None. The static
 * initializer fills the decoding tables before TAG is set. It also defines a callback that writes
 * the sync outcome back into SdkPreferences. Debug log text is built at run time by two private
 * decoders, each writing its result into a one-element Object array. The static int counters are
 * shared by every method and rewritten on most paths.
 */
package com.galbevel.connect.core.internal.messaging;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.state.XorCipherState;
import com.galbevel.connect.core.enums.ICMessageSynchronizationMode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.sync.messages.MessageSynchronizer;
import com.galbevel.connect.core.internal.util.SdkPreferences;
import com.galbevel.connect.core.internal.workers.SyncScheduler;
import com.galbevel.connect.core.messaging.ICMessaging;

/**
 Checks the prerequisites before enqueuing the request for message sync.
 */

public class MessageSyncLauncher {

    private static int opaqueCounter = 1;

    /**
     * Added to the length argument of decodeDelta; initCipherTables sets it to 63.
     */
    private static int lengthBias;

    /**
     * Read by decodeDelta only when byteTable is null; initCipherTables never assigns it.
     */
    private static short[] shortTable;

    /**
     * Added to the first code argument of decodeDelta to form the first output char.
     */
    private static int charBias;

    /**
     * Entries are read backwards by decodeDelta; an empty array makes decodeDelta return an empty
     * string without taking the lock.
     */
    private static byte[] byteTable;

    /**
     * Added to the caller's start index before any table access.
     */
    private static int tableOffset;

    private static final String TAG;

    private static int opaqueState;

    static {
        // Must run first, because decodeDelta reads byteTable.length and would throw on a null
        // table.
        initCipherTables();
        TAG = "";

        // Logs the sync result and records whether the sync completed.
        new MessageSynchronizer.SyncCallback() {
            private static int opaqueState;
            private static long xorKey = -8693028492119943406L;
            private static int opaqueCounter = 1;

            @Override
            public final void onSyncComplete(ICException exception) {
                // The counter update and parity check run before any outcome is handled.
                int i = opaqueCounter + 89;
                opaqueState = i % 128;
                if (i % 2 != 0) {
                    throw new NullPointerException();
                }

                // A non-null exception means the sync failed.
                if (exception != null) {

                    // Clearing the flag lets a later enqueueMessageSyncIfNeeded call pass its
                    // first check and schedule the sync again.
                    SdkPreferences.setMessageSyncCompleted(false);

                    if (Logger.isLoggable(LogLevel.DEBUG , true)) {
                        opaqueState = (opaqueCounter + 107) % 128;
                        String tag = MessageSyncLauncher.getTag();
                        Object[] os = new Object[1];
                        // View.MeasureSpec.getSize(0) masks off the mode bits of 0, so the decoder
                        // receives 0.
                        decodeXor("", View.MeasureSpec.getSize(0), os);
                        Logger.log(LogLevel.DEBUG,
                                tag,
                                ((String) os[0]).intern());
                    }
                } else {

                    if (Logger.isLoggable(LogLevel.DEBUG , true)) {
                        String tag = MessageSyncLauncher.getTag();
                        Object[] os = new Object[1];
                        // Key codes fit in 16 bits, so shifting the maximum key code right by 16
                        // gives 0 here as well.
                        decodeXor("", KeyEvent.getMaxKeyCode() >> 16, os);
                        Logger.log(LogLevel.DEBUG,
                                tag,
                                ((String) os[0]).intern());
                        opaqueState = (opaqueCounter + 103) % 128;
                    }

                    // On success the flag is set only after logging, and it makes
                    // enqueueMessageSyncIfNeeded return early from then on.
                    SdkPreferences.setMessageSyncCompleted(true);
                }
            }

            // Decodes an obfuscated string into os[0].
            private static void decodeXor(String s, int i, Object[] os) {
                char[] cs = s != null ? s.toCharArray() : null;
                String decoded;
                // The index and offset are shared static fields, so the whole pass holds the lock
                // to stop concurrent decodes from overwriting each other's position.
                synchronized (XorCipherState.lock) {
                    char[] buffer = XorCipherState.expand(xorKey, cs, i);
                    XorCipherState.index = 4;
                    while (XorCipherState.index < buffer.length) {
                        XorCipherState.offset = XorCipherState.index - 4;
                        buffer[XorCipherState.index] = (char) (int) (buffer[XorCipherState.index]
                                ^ buffer[XorCipherState.index % 4]
                                ^ XorCipherState.offset * xorKey);
                        XorCipherState.index++;
                    }
                    // Starts at 4 to drop the mixing chars, so a buffer of n chars yields a string
                    // of n − 4.
                    decoded = new String(buffer, 4, buffer.length - 4);
                }
                os[0] = decoded;
            }
        };

        opaqueState = (opaqueCounter + 29) % 128;
    }

    /**
     * Returns TAG for the callback, which reads it through this package-level accessor while
     * updating the shared counters.
     */
    static String getTag() {
        int i = opaqueCounter = (opaqueState + 95) % 128;
        String s = TAG;
        int i1 = i + 43;
        opaqueState = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
        return s;
    }

    /**
     Validates whether the app is configured to use message sync.

     If it is, enqueues the message sync process.
     */
    public static void enqueueMessageSyncIfNeeded() {

        // This flag is the only state checked before the store and mode, so a sync recorded as
        // finished is never scheduled twice.
        if (SdkPreferences.isMessageSyncCompleted()) {
            return;
        }

        // Get the message sync mode configured
        ICMessageSynchronizationMode syncMode = ICMessageSynchronizationMode.fromStringId(SdkPreferences.getSyncModeId());

        // Check the prerequisite. If the message store is not configured, don't enqueue for sync
        if (ICMessaging.getMessageStore() != null) {
            // Reached only when a message store exists, which is the precondition for syncing.
            opaqueCounter = (opaqueState + 93) % 128;

            // If the sync mode is None, do not enqueue.
            if (ICMessageSynchronizationMode.None != syncMode) {
                if (Logger.isLoggable(LogLevel.DEBUG , true)) {
                    opaqueState = (opaqueCounter + 39) % 128;
                    LogLevel level = LogLevel.DEBUG;
                    String tag = TAG;
                    // Each platform call below only feeds an argument of decodeDelta, combined
                    // with fixed offsets.
                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                    short s1 = (short) (Color.rgb(0, 0, 0) + 16777216);
                    byte b = (byte) (110 - View.MeasureSpec.getMode(0));
                    int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                    int indexOf = TextUtils.indexOf("", "", 0, 0);
                    Object[] os = new Object[1];
                    decodeDelta(bitsPerPixel + 1890666521, s1, b, (minimumFlingVelocity >> 16) - 1311016995, -64 - indexOf,
                            os);
                    // The decoded text is logged under TAG, just before the sync is scheduled.
                    Logger.log(level,
                            tag,
                            ((String) os[0]).intern());
                    opaqueCounter = (opaqueState + 103) % 128;
                }

                // Scheduling happens only after all three checks pass; this method never sets the
                // completed flag itself.
                SyncScheduler.scheduleMessageSync();
                int i = opaqueState + 39;
                opaqueCounter = i % 128;
                if (i % 2 == 0) {
                    throw new ArithmeticException();
                }
            }
        }
    }

    // Decodes an obfuscated string into os[0].
    private static void decodeDelta(int i, short s, byte b, int i2, int i3, Object[] objArr) {
        if (byteTable.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            objArr[0] = "";
            return;
        }

        String decoded;
        synchronized (com.cipher.state.DeltaCipherState.lock) {

            // The first output char is i + charBias. Each later char is the previous char plus
            // ((table entry + s) XOR b), so the table holds deltas between consecutive chars.
            int i4;
            StringBuilder builder = new StringBuilder();

            int bias = lengthBias;

            // The length comes from i3 + lengthBias, except that a sum of exactly −1 means the
            // length is read from the table instead.
            int i6 = i3 + bias;

            if (i6 == -1) {
                // When the length is read from the table, i4 = 1 moves the data one slot past the
                // length entry.
                i4 = 1;
            } else {
                i4 = 0;
            }

            if (i4 != 0) {
                byte[] bArr = byteTable;
                if (bArr != null) {
                    i6 = (byte) (bArr[tableOffset + i2] + bias);
                } else {
                    i6 = (short) (
                            shortTable[tableOffset + i2] + bias
                    );
                }
            }

            // A length of zero or below leaves the builder empty.
            if (i6 > 0) {
                // The read starts at the top of the span and moves down. For example, with start
                // index 10 and length 3, i4 = 0 reads 11 then 10, while i4 = 1 reads 12 then 11.
                com.cipher.state.DeltaCipherState.position = i2 + i6 - 2 + tableOffset + i4;
                com.cipher.state.DeltaCipherState.current = (char) (i + charBias);
                builder.append(com.cipher.state.DeltaCipherState.current);
                com.cipher.state.DeltaCipherState.previous = com.cipher.state.DeltaCipherState.current;
                com.cipher.state.DeltaCipherState.count = 1;

                // A length of n appends n − 1 deltas after the first char, giving n chars.
                while (com.cipher.state.DeltaCipherState.count < i6) {
                    byte[] bArr2 = byteTable;
                    if (bArr2 != null) {
                        byte b2 = bArr2[com.cipher.state.DeltaCipherState.position--];
                        com.cipher.state.DeltaCipherState.current = (char) (com.cipher.state.DeltaCipherState.previous + ((byte) (b2 + s) ^ b));
                    } else {
                        short s2 = shortTable[com.cipher.state.DeltaCipherState.position--];
                        com.cipher.state.DeltaCipherState.current = (char) (com.cipher.state.DeltaCipherState.previous + ((short) (s2 + s) ^ b));
                    }
                    builder.append(com.cipher.state.DeltaCipherState.current);
                    com.cipher.state.DeltaCipherState.previous = com.cipher.state.DeltaCipherState.current;
                    com.cipher.state.DeltaCipherState.count++;
                }
            }
            decoded = builder.toString();
        }
        objArr[0] = decoded;
    }

    /**
     * Sets the constants decodeDelta reads; shortTable stays null, which only matters if byteTable
     * were null.
     */
    static void initCipherTables() {
        charBias = -1890666437;
        byteTable = new byte[]{};
        tableOffset = 1311016995;
        lengthBias = 63;
    }

}
