/*
 * Holds one file-manager entry's count, size, timestamp, name, payload, owner and extra behind
 * final accessors, and builds a labelled text form of them in toString. Each accessor also
 * advances the static counters flowCounter and flowMirror by a fixed odd amount modulo 128. All
 * accessors except getTimestamp and getName then throw a NullPointerException or
 * ArithmeticException depending on the parity of that sum. The outcome of a call therefore depends
 * on the order of all earlier calls, across every instance and thread. toString gets each label
 * from decode, which shifts, rotates and optionally reverses a character array under a shared
 * lock.
 */
package com.galbevel.connect.core.internal.filemanager.model.entries.file;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.shared.DecoderState;
import com.galbevel.connect.core.internal.filemanager.model.extra.EntryExtra;
import com.galbevel.connect.core.internal.filemanager.model.payload.EntryPayload;

public final class FileEntry {
    /**
     * Shared by all instances and starts at 1; every update takes a non-negative sum modulo 128,
     * so it stays within 0..127, as does flowMirror, which starts at 0.
     */
    private static int flowCounter = 1;
    /**
     * decode adds its shift to each char and then subtracts this, so a char c becomes c + shift -
     * 97.
     */
    private static int charOffset = 97;
    private static int flowMirror;

    private int count;
    private EntryExtra extra;
    private com.galbevel.connect.core.internal.filemanager.model.owner.EntryOwner owner;
    private String name;
    private long size;
    private long timestamp;
    private EntryPayload payload;

    public final int getCount() {
        // With the initial flowCounter of 1 the sum is 86, so flowMirror becomes 86 and the even
        // sum lets count be returned; an odd sum throws ArithmeticException before the field is
        // read.
        int i = flowCounter + 85;
        flowMirror = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return this.count;
    }

    public final void setCount(int count) {
        int mirror = flowMirror;
        int i1 = mirror + 43;
        flowCounter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        // count is stored before the parity check, so the new value stays set even when the
        // NullPointerException below is thrown for an even i1.
        this.count = count;
        if (i2 != 0) {
            throw new NullPointerException();
        }
        // mirror is still the value read on entry, not the updated flowCounter; this second sum
        // decides whether an ArithmeticException is thrown.
        mirror += 83;
        flowCounter = mirror % 128;
        if (mirror % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public final long getSize() {
        int i = flowCounter + 1;
        int i1 = i % 128;
        flowMirror = i1;
        // An odd sum throws before size is read; otherwise flowCounter is then rewritten from the
        // new flowMirror plus 61.
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        long size = this.size;
        i1 += 61;
        flowCounter = i1 % 128;
        return size;
    }

    public final void setSize(long size) {
        int i = flowMirror + 105;
        flowCounter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        // size is stored first; the throw happens when i is even, which, since 105 is odd, means
        // flowMirror was odd on entry.
        this.size = size;
        if (i1 == 0) {
            throw new NullPointerException();
        }
    }

    public final long getTimestamp() {
        int mirror = flowMirror;
        // Never throws; both writes derive from the same entry value, so the second one, mirror +
        // 55, overwrites the first.
        flowCounter = (mirror + 59) % 128;
        long timestamp = this.timestamp;
        flowCounter = (mirror + 55) % 128;
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        int i = flowCounter + 75;
        int i1 = i % 128;
        flowMirror = i1;
        int i2 = i % 2 != 0 ? 1 : 0;
        this.timestamp = timestamp;
        if (i2 != 0) {
            throw new NullPointerException();
        }
        i1 += 41;
        flowCounter = i1 % 128;
    }

    public final String getName() {
        int counter = flowCounter;
        // Like getTimestamp this never throws, and flowMirror ends as counter + 81 modulo 128.
        flowMirror = (counter + 83) % 128;
        String name = this.name;
        flowMirror = (counter + 81) % 128;
        return name;
    }

    public final void setName(String name) {
        int i = flowMirror + 71;
        int i1 = i % 128;
        flowCounter = i1;
        int i2 = i % 2 == 0 ? 0 : 1;
        // name is written before either check, so a throw still leaves the field changed; the
        // first check throws when flowMirror was odd on entry.
        this.name = name;
        if (i2 == 0) {
            throw new NullPointerException();
        }
        i1 += 125;
        flowMirror = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public final EntryPayload getPayload() {
        // flowCounter is updated and payload read before the check; an odd i + 29 throws instead
        // of returning it.
        int i = flowCounter = (flowMirror + 117) % 128;
        EntryPayload payload = this.payload;
        int i1 = i + 29;
        flowMirror = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
        return payload;
    }

    public final void setPayload(EntryPayload payload) {
        int counter = flowCounter;
        int i = counter + 89;
        flowMirror = i % 128;
        // i1 is 1 only for an even i, so the throw below happens when flowCounter was even on
        // entry, after payload has already been stored.
        int i1 = i % 2 != 0 ? 0 : 1;
        this.payload = payload;
        if (i1 != 1) {
            throw new NullPointerException();
        }
        counter += 103;
        flowMirror = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public final com.galbevel.connect.core.internal.filemanager.model.owner.EntryOwner getOwner() {
        int counter = flowCounter;
        int i = counter + 47;
        flowMirror = i % 128;
        // Throws before owner is read when counter + 47 is odd, that is, when flowCounter was even
        // on entry.
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        com.galbevel.connect.core.internal.filemanager.model.owner.EntryOwner owner = this.owner;
        counter += 31;
        flowMirror = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
        return owner;
    }

    public final void setOwner(com.galbevel.connect.core.internal.filemanager.model.owner.EntryOwner owner) {
        int i = flowMirror + 79;
        int i1 = i % 128;
        flowCounter = i1;
        // i2 is 1 for an even i, so the throw after storing owner happens when flowMirror was odd
        // on entry.
        int i2 = i % 2 == 0 ? 1 : 0;
        this.owner = owner;
        if (i2 == 1) {
            throw new NullPointerException();
        }
        i1 += 95;
        flowMirror = i1 % 128;
    }

    public final EntryExtra getExtra() {
        int counter = flowCounter;
        // This write to flowMirror is overwritten by counter + 49 below, whose parity decides the
        // throw.
        flowMirror = (counter + 125) % 128;
        EntryExtra extra = this.extra;
        int i = counter + 49;
        flowMirror = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return extra;
    }

    public final void setExtra(EntryExtra extra) {
        // The chained assignment gives flowMirror and i the same value; the throw after storing
        // extra happens when i + 71 is even, that is, when i is odd.
        int i = flowMirror = (flowCounter + 1) % 128;
        this.extra = extra;
        int i1 = i + 71;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final String toString() {
        // Appends each decoded label followed by a value, in a fixed order, and ends with a
        // closing brace.
        StringBuilder builder = new StringBuilder();
        int deadChar = KeyEvent.getDeadChar(0, 0);
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        int resolveSize = View.resolveSize(0, 0);
        Object[] os = new Object[1];
        // Each label is decoded into a one-slot array and interned; every numeric argument
        // combines a constant with an Android framework call on fixed inputs, and the call results
        // are used as returned.
        decode(false, 19 - deadChar, (keyRepeatTimeout >> 16) + 16,
                "",
                resolveSize + 199, os);
        // The value after the first label is the literal 0L, not a field.
        StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(0L);
        long uptimeMillis = SystemClock.uptimeMillis();
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
        int green = Color.green(0);
        Object[] os1 = new Object[1];
        decode(false, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10, 3 - packedPositionChild,
                "", 184 - green, os1);
        StringBuilder builder2 = builder1.append(((String) os1[0]).intern()).append(this.count);
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        long uptimeMillis1 = SystemClock.uptimeMillis();
        int alpha = Color.alpha(0);
        Object[] os2 = new Object[1];
        decode(false, packedPositionType + 10, 3 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1),
                "", 182 - alpha, os2);
        StringBuilder builder3 = builder2.append(((String) os2[0]).intern()).append(this.size);
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        int lastIndexOf1 = TextUtils.lastIndexOf("", '0', 0);
        Object[] os3 = new Object[1];
        decode(false, lastIndexOf + 13, 7 - (longPressTimeout >> 16),
                "", lastIndexOf1 + 186, os3);
        StringBuilder builder4 = builder3.append(((String) os3[0]).intern()).append(this.timestamp);
        int green1 = Color.green(0);
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        int green2 = Color.green(0);
        Object[] os4 = new Object[1];
        decode(true, green1 + 16, 3 - (windowTouchSlop >> 8),
                "", 187 - green2,
                os4);
        // The literal false is appended here, not a field.
        StringBuilder builder5 = builder4.append(((String) os4[0]).intern()).append(false);
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        int keyRepeatTimeout1 = ViewConfiguration.getKeyRepeatTimeout();
        int lastIndexOf2 = TextUtils.lastIndexOf("", '0', 0);
        Object[] os5 = new Object[1];
        decode(true, 19 - (minimumFlingVelocity >> 16), 18 - (keyRepeatTimeout1 >> 16),
                "",
                188 - lastIndexOf2, os5);
        StringBuilder builder6 = builder5.append(((String) os5[0]).intern()).append(this.name);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte b = (byte) KeyEvent.getModifierMetaStateMask();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] os6 = new Object[1];
        decode(false, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19, b + 8,
                "",
                192 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), os6);
        StringBuilder builder7 = builder6.append(((String) os6[0]).intern()).append(this.payload);
        int minimumFlingVelocity1 = ViewConfiguration.getMinimumFlingVelocity();
        int defaultSize = View.getDefaultSize(0, 0);
        int indexOf = TextUtils.indexOf("", "");
        Object[] os7 = new Object[1];
        decode(true, (minimumFlingVelocity1 >> 16) + 20, 13 - defaultSize,
                "",
                191 - indexOf, os7);
        StringBuilder builder8 = builder7.append(((String) os7[0]).intern()).append(this.owner);
        int mode = View.MeasureSpec.getMode(0);
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        Object[] os8 = new Object[1];
        decode(false, mode + 22, capsMode + 18,
                "",
                187 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), os8);
        // extra comes last, followed by the closing brace that ends the text.
        String s = builder8.append(((String) os8[0]).intern()).append(this.extra).append('}')
                .toString();
        // The counters advance only after the string is built, and an even sum throws so that the
        // finished string is never returned.
        int i = flowMirror + 87;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return s;
    }

    // Shifts each char, rotates the result and optionally reverses it; the decoded string goes to out[0].
    private static void decode(boolean reverse, int length, int rotation, String encoded, int shift, Object[] out) {
        // A null encoded gives a null array; the loop is bounded by length rather than by
        // encoded's own length, so encoded must hold at least length chars.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // DecoderState's index, currentChar and rotation are static and shared, so the whole
        // transform runs under its lock to keep concurrent callers from interleaving their steps.
        synchronized (DecoderState.lock) {
            char[] result = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                DecoderState.currentChar = chars[DecoderState.index];
                // For example, char 100 with shift 5 becomes 100 + 5 - 97 = 8; the char cast wraps
                // any sum that falls outside 0..65535.
                result[DecoderState.index] = (char) (DecoderState.currentChar + shift);
                result[DecoderState.index] -= charOffset;
                DecoderState.index++;
            }
            // This rotates left: with length 5 and rotation 2, abcde becomes cdeab, as copy[2..5)
            // moves to the front and copy[0..2) to the end; rotation must not exceed length or the
            // copy lengths turn negative.
            if (rotation > 0) {
                DecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(copy, DecoderState.rotation, result, 0, length - DecoderState.rotation);
            }
            // Reversal runs after rotation, so the rotated cdeab would come out as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = result[length - DecoderState.index - 1];
                    DecoderState.index++;
                }
                result = reversed;
            }
            decoded = new String(result);
        }
        // The result is written outside the lock, so out needs at least one slot and is not
        // guarded against other callers.
        out[0] = decoded;
    }
}
