/*
 * Passes a checked name, together with a string built by decodeString, to FileOps.getFile, and can
 * pick a free sibling name when the resolved file already exists. findFile calls resolveFile
 * first. When the target exists, it splits the name into base and extension and probes numbered
 * candidates in the same parent directory. Both public methods read and update the static counter
 * and index, and the parity of sums built from them selects which branch runs. decodeString writes
 * ShiftState's shared fields, so it does all its work while holding ShiftState.lock.
 */
package com.galbevel.connect.core.internal.filemanager.resolver;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.crypto.state.ShiftState;
import com.galbevel.connect.core.internal.Listeners.StringChecks;
import com.galbevel.connect.core.internal.Listeners.FileOps;

import java.io.File;

public final class FileResolver {
    /**
     * Kept in 0..127 by the % 128 steps; the parity of sums built from these two selects the
     * branch taken in the second static block and in both public methods.
     */
    private static int counter = 1;
    private static int index = 0;
    /**
     * Subtracted from every char in decodeString. It is set by initXorKey from the first static
     * block, which runs before the second block and any method call because static initializers
     * run in textual order.
     */
    private static int xorKey;

    static {
        initXorKey();
    }

    static {
        ViewConfiguration.getWindowTouchSlop();
        AndroidCharacter.getMirror('0');
        View.getDefaultSize(0, 0);
        // counter still holds its initial 1 here, so the sum is 30, which is even, and class
        // initialization completes without the exception.
        int i = (counter + 29) % 128;
        index = i;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    static void initXorKey() {
        xorKey = 123;
    }

    /**
     * Returns null when StringChecks rejects the name; otherwise the File comes from
     * FileOps.getFile. The rejection path also advances counter, which changes the parity seen by
     * later calls.
     */
    public static File resolveFile(Context context, String value) {
        int i = (counter + 21) % 128;
        index = i;
        // On the first call counter is 1, so the sum is 22 and the normal path runs; an odd sum
        // instead runs the check and throws NullPointerException.
        if (i % 2 != 0) {
            StringChecks.isInvalidName(value);
            throw new NullPointerException();
        }
        if (StringChecks.isInvalidName(value)) {
            counter = ((index = (counter + 13) % 128) + 45) % 128;
            return null;
        }
        Object[] tempOutput = new Object[1];
        decodeString(true,(ViewConfiguration.getEdgeSlop()>>16)+9,(SystemClock.currentThreadTimeMillis() < -1? -1 : (SystemClock.currentThreadTimeMillis() == -1? 0 : 1))+4,"",219-(ViewConfiguration.getScrollBarSize()>>8),tempOutput);
        return FileOps.getFile(context, String.valueOf(tempOutput[0]).intern(), value);
    }

    /**
     * Returns the resolved File as is if it does not exist yet, otherwise a File in the same
     * parent under the first free numbered variant; it returns null if the name is rejected or any
     * step throws.
     */
    public static File findFile(Context context, String value){
        String siblingName = value;
        File file;
        int i = (counter + 47) % 128;
        index = i;
        if (i % 2 == 0) {
            file = resolveFile(context, value);
            if (file != null) {
                try {
                    if (FileOps.exists(file)) {
                        int j = index + 73;
                        counter = j % 128;
                        String siblingExt, siblingBase;
                        int idx = 0;
                        if (j % 2 == 0) {
                            idx = value.lastIndexOf(66);
                            siblingExt = value.substring(idx >>> 1);
                            siblingBase = value.substring(1, idx);
                        } else {
                            // Splits at the last dot, so "report.pdf" gives base "report" and
                            // extension "pdf" without the dot; a name with no dot makes
                            // substring(0, -1) throw, and the catch turns that into null.
                            idx = value.lastIndexOf('.');
                            siblingExt = value.substring(idx + 1);
                            siblingBase = value.substring(0, idx);
                        }
                        File base = file.getParentFile();
                        // The first pass tests the original name again. Each later pass joins
                        // base, decoded separator, attempt number, decoded suffix and extension,
                        // with attempt going 1, 2, 3.
                        int attempt = 1;
                        // Numbered names are tried until one is free
                        while (true) {
                            if (!FileOps.exists(FileOps.child(base, siblingName))) {
                                file = FileOps.child(base, siblingName);
                                break;
                            }
                            Object[] tempOutputa = new Object[1];
                            decodeString(true,1-(AudioTrack.getMinVolume() > 0? 1 : (AudioTrack.getMinVolume() == 0? 0 : -1)),1-(TypedValue.complexToFloat(0) > 0? 1 : (TypedValue.complexToFloat(0) == 0? 0 : -1)),"",164+(ExpandableListView.getPackedPositionForChild(0, 0) < 0? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0? 0 : 1)),tempOutputa);
                            String separator = String.valueOf(tempOutputa[0]).intern();
                            Object[] tempOutputb = new Object[1];
                            decodeString(false,2-TextUtils.getOffsetBefore("",0),TextUtils.getOffsetBefore("",0)+2,"",167-(ViewConfiguration.getZoomControlsTimeout() < 0? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0? 0 : 1)),tempOutputb);
                            siblingName = siblingBase + separator + attempt + String.valueOf(tempOutputb[0]).intern() + siblingExt;
                            attempt++;
                            index = (counter + 3) % 128;
                        }
                    }
                } catch (Exception e) {
                    // On failure no file is returned, as for an invalid name, so an existing file is not reused
                    file = null;
                }
            }
        } else {
            // This branch returns whatever resolveFile gave, with no existence check or renaming;
            // the exception thrown next is caught at once.
            file = resolveFile(context, value);
            try {
                throw new NullPointerException();
            } catch (Exception e) {

            }
        }
        index = ((counter + 83) % 128);
        return file;
    }

    // Shifts each char, rotates the result by keyShift and optionally reverses it
    private static void decodeString(boolean keyBoo, int keyValue, int keyShift, String keyTab, int keyOffset, Object[] decodedOutput) {
        char[] decodedString;
        char[] keyTabChars;
        keyTabChars = keyTab != null ? keyTab.toCharArray() : null;
        // ShiftState's index, current and shift are static and written here, so the lock keeps
        // concurrent callers from interleaving them; the char arrays are local to each call.
        synchronized (ShiftState.lock) {
            decodedString = new char[keyValue];
            for (ShiftState.index = 0; ShiftState.index < keyValue; ShiftState.index++) {
                ShiftState.current = keyTabChars[ShiftState.index];
                // Each output char is keyTab's char plus keyOffset minus xorKey (123), wrapped
                // modulo 65536 by the char cast; keyValue chars are read, so keyTab must hold at
                // least that many.
                decodedString[ShiftState.index] = (char) (ShiftState.current + keyOffset);
                decodedString[ShiftState.index] -= xorKey;
            }
            if (keyShift > 0) {
                ShiftState.shift = keyShift;
                char[] keyTabReversed = new char[keyValue];
                System.arraycopy(decodedString, 0, keyTabReversed, 0, keyValue);
                // These two copies rotate left by keyShift: with keyValue 4, shift 1 and chars
                // abcd, a moves to the last slot and bcd to the front, giving bcda; with keyBoo
                // set the reversal then yields adcb.
                System.arraycopy(keyTabReversed, 0, decodedString, keyValue - ShiftState.shift, ShiftState.shift);
                System.arraycopy(keyTabReversed, ShiftState.shift, decodedString, 0, keyValue - ShiftState.shift);
            }
            if (keyBoo) {
                char[] keyTabReversed = new char[keyValue];
                for (ShiftState.index = 0; ShiftState.index < keyValue; ShiftState.index++) {
                    keyTabReversed[ShiftState.index] = decodedString[keyValue - ShiftState.index - 1];
                }
                decodedString = keyTabReversed;
            }
            decodedOutput[0] = new String(decodedString);
        }
    }
}
