/*
 * Creates threads named from a fixed prefix, a second built text and a counter shared by every
 * thread this class makes, starting at 1. The only instance, FACTORY, gets its prefix from
 * buildString in the static initializer, after initData has filled the table. Each new thread is
 * given normal priority.
 */
package com.galbevel.connect.core.internal.messaging;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.shared.DecoderState;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} that names its threads using a prefix.
 */
public final class PrefixedThreadFactory implements ThreadFactory {

    private static int offset;
    private static int key;
    private static short[] shortData;
    private static int guardNext;
    private static byte[] byteData;
    private static int base;
    /**
     * Being static, the count continues across all threads the class creates; getAndIncrement
     * keeps numbers unique under concurrent calls until int overflow wraps them negative.
     */
    private static final AtomicInteger threadCount;
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final PrefixedThreadFactory FACTORY;
    // Control-flow counters; their parity decides which branches are taken.
    private static int guardState;
    private final String prefix;

    static {
        guardState = 1;
        // Must come before the buildString call below, which reads byteData, base, offset and key.
        initData();
        threadCount = new AtomicInteger(1);
        FACTORY = new PrefixedThreadFactory(
                buildString(ExpandableListView.getPackedPositionType(0L) + 887942886, (short) ((TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)) - 94), (byte) (35 - ((byte) KeyEvent.getModifierMetaStateMask())), -1263777016 - Color.rgb(0, 0, 0), -54 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
        int step = guardNext + 19;
        guardState = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private PrefixedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    /**
     * For example, with the counter at 3 the name is the prefix, then the built text, then "3",
     * and the counter moves to 4. The thread is returned unstarted.
     */
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        // Built again on every call; intern() makes the repeated results share one String
        // instance.
        sb.append(buildString(887942848 - (ViewConfiguration.getTouchSlop() >> 8), (short) (TextUtils.getOffsetBefore("", 0) + 70), (byte) (-18 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)), -1246999800 - (ViewConfiguration.getPressedStateDuration() >> 16), View.getDefaultSize(0, 0) - 63).intern());
        sb.append(threadCount.getAndIncrement());
        // new Thread also inherits the creating thread's daemon status, which is left unchanged
        // here.
        Thread thread = new Thread(runnable, sb.toString());
        // A new thread inherits the creating thread's priority; any other value is reset to the
        // normal priority.
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
            guardNext = (guardState + 65) % 128;
        }
        guardState = (guardNext + 69) % 128;
        return thread;
    }

    // Decodes a string constant from the packed data table, walking it backwards.
    private static String buildString(int charOffset, short shift, byte mask, int start, int lengthCode) {
        // Uses the same scheme as MessageHelper's builder: the first character is charOffset +
        // key, and each later one adds ((entry + shift) cast to byte, XOR mask) to the previous
        // character, taking length characters in all; a length of 0 or less gives an empty string.
        String str;
        // Shares DecoderState.LOCK with MessageHelper's builder, since both write the same
        // DecoderState statics.
        synchronized (DecoderState.LOCK) {
            StringBuilder sb = new StringBuilder();
            int bias = offset;
            int length = lengthCode + bias;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] data = byteData;
                if (data != null) {
                    length = (byte) (data[base + start] + bias);
                } else {
                    length = (short) (shortData[base + start] + bias);
                }
            }
            if (length > 0) {
                DecoderState.index = start + length - 2 + base + fromTable;
                DecoderState.current = (char) (charOffset + key);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.counter = 1;
                while (DecoderState.counter < length) {
                    byte[] data = byteData;
                    if (data != null) {
                        byte value = data[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = shortData[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (value + shift) ^ mask));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.counter++;
                }
            }
            str = sb.toString();
        }
        return str;
    }

    /**
     * Runs from the static initializer before FACTORY is built; calling it again restores the same
     * values.
     */
    static void initData() {
        key = -887942813;
        byteData = new byte[]{-109, 56, 49, -126, 57, -122, -100, 54, 126, 0, 0};
        base = 1246999800;
        offset = 64;
    }
}
