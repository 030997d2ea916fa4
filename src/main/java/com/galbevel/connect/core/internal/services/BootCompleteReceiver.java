/*
 * Compares the action of an incoming broadcast with a string from decodeString. On a match it may
 * write a debug log entry, then schedules BootCompleteWorker for the given context. The static
 * initializer runs initKey first, so keySchedule exists before decodeString clones it. opaqueSeed
 * and opaqueState are static counters reduced modulo 128, and onReceive rewrites them on each
 * call. decodeString holds TeaCipher.LOCK for its whole run because it works through static
 * TeaCipher fields shared by every caller.
 */
package com.galbevel.connect.core.internal.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;

import com.strings.cipher.TeaCipher;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.workers.BootCompleteWorker;

public class BootCompleteReceiver extends BroadcastReceiver {
    /**
     * Key words that decodeString clones on each call; the 16 rounds and the two closing steps
     * read indices 0 through 17.
     */
    private static int[] keySchedule;
    private static int opaqueSeed;
    private static int opaqueState;

    static {
        opaqueState = 1;
        // Must run before any decode so that keySchedule is non-null when it is cloned.
        initKey();
        SystemClock.elapsedRealtime();
        opaqueState = (opaqueSeed + 105) % 128;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        int seed = opaqueSeed;
        int i = seed + 11;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        // A null intent or a null action skips the matching and the enqueue, but still reaches the
        // closing counter update.
        if (intent != null) {
            seed += 45;
            opaqueState = seed % 128;
            if (seed % 2 == 0) {
                intent.getAction();
                throw new NullPointerException();
            }
            if (intent.getAction() != null) {
                String action = intent.getAction();
                int[] actionData = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] actionResult = new Object[1];
                decodeString(actionData, 36 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), actionResult);
                // Only a matching action schedules the worker; the logging step is optional and
                // does not gate the enqueue.
                if (action.equals(((String) actionResult[0]).intern())) {
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        opaqueSeed = (opaqueState + 91) % 128;
                        LogLevel level = LogLevel.DEBUG;
                        int[] tagData = {};
                        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                        Object[] tagResult = new Object[1];
                        decodeString(tagData, 19 - bitsPerPixel, tagResult);
                        String tag = ((String) tagResult[0]).intern();
                        int[] messageData = {};
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        Object[] messageResult = new Object[1];
                        decodeString(messageData, absoluteGravity + 15, messageResult);
                        Logger.log(level, tag, ((String) messageResult[0]).intern());
                    }
                    BootCompleteWorker.enqueue(context);
                }
            }
        }
        int i3 = opaqueSeed + 19;
        opaqueState = i3 % 128;
        if (i3 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    static void initKey() {
        keySchedule = new int[]{};
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int[] data, int outputLength, Object[] result) {
        // Empty input returns before taking the lock, so outputLength is not used in that case.
        if (data.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            result[0] = "";
            return;
        }
        int length = data.length;
        // Each int holds two chars, so the output is twice the int count. Data is read in pairs,
        // so its length must be even; for example, four ints give eight chars from two blocks.
        char[] output = new char[length << 1];
        synchronized (TeaCipher.LOCK) {
            char[] block = new char[4];
            // Works on a copy so that scheduleKeys can change keys without altering keySchedule
            // between calls.
            int[] keys = (int[]) keySchedule.clone();
            TeaCipher.index = 0;
            while (TeaCipher.index < data.length) {
                block[0] = (char) (data[TeaCipher.index] >> 16);
                block[1] = (char) data[TeaCipher.index];
                block[2] = (char) (data[TeaCipher.index + 1] >> 16);
                block[3] = (char) data[TeaCipher.index + 1];
                TeaCipher.left = (block[0] << 16) + block[1];
                TeaCipher.right = (block[2] << 16) + block[3];
                TeaCipher.scheduleKeys(keys);
                // In each of the sixteen rounds, left is XORed with the round key, right takes
                // roundFunction(left) XOR right, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    TeaCipher.left ^= keys[round];
                    TeaCipher.right = TeaCipher.roundFunction(TeaCipher.left) ^ TeaCipher.right;
                    int swap = TeaCipher.left;
                    TeaCipher.left = TeaCipher.right;
                    TeaCipher.right = swap;
                }
                // Undoes the last round's swap before the two closing key words are applied to the
                // halves.
                int swap = TeaCipher.left;
                TeaCipher.left = TeaCipher.right;
                TeaCipher.right = swap;
                TeaCipher.right = swap ^ keys[16];
                TeaCipher.left ^= keys[17];
                int leftCopy = TeaCipher.left;
                int rightCopy = TeaCipher.right;
                block[0] = (char) (TeaCipher.left >>> 16);
                block[1] = (char) TeaCipher.left;
                block[2] = (char) (TeaCipher.right >>> 16);
                block[3] = (char) TeaCipher.right;
                TeaCipher.scheduleKeys(keys);
                // The block at data index i fills output positions 2i through 2i+3; for example,
                // index 2 writes chars 4 through 7.
                output[TeaCipher.index << 1] = block[0];
                output[(TeaCipher.index << 1) + 1] = block[1];
                output[(TeaCipher.index << 1) + 2] = block[2];
                output[(TeaCipher.index << 1) + 3] = block[3];
                TeaCipher.index += 2;
            }
            // Only the first outputLength chars form the string, so any trailing chars are
            // dropped; outputLength must not exceed twice the data length.
            result[0] = new String(output, 0, outputLength);
        }
    }
}
