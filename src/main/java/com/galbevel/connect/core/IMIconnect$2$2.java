/*
 * Runs when a follow-up registration step finishes after a successful profile update. It hands an
 * empty Bundle and the captured error to the registration callback held by the outer IMIconnect$2,
 * through IMIconnect.access$23200. If INFO logging is enabled, it then builds a log tag and
 * message with decode and logs them. The static tables and offsets are read only by decode. Decode
 * keeps its cursor in SumDecoderState's shared static fields, so all of its work runs under
 * SumDecoderState.lock.
 */
package com.galbevel.connect.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.callback.CompletionListener;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.strings.decoding.SumDecoderState;

final class IMIconnect$2$2 implements CompletionListener {
    // Counters that are updated along the control-flow paths.
    private static int stepCounter = 1;
    private static short[] encodedShorts;
    private static int pathCounter;
    private static int charOffset = 754344147;
    private static byte[] encodedBytes = {};
    private static int indexOffset = -1053693198;
    private static int lengthOffset = 100;
    private IMIconnect$2 outer;
    /**
     * IMIconnect$2 creates this listener only inside its e == null branch, so from that caller
     * this field holds null.
     */
    private ICException val$error;

    IMIconnect$2$2(IMIconnect$2 outer, ICException error) {
        this.outer = outer;
        val$error = error;
    }

    @Override
    public final void onComplete() {
        // The result is delivered before any logging, so the callback has already run even if
        // building the log text throws.
        IMIconnect.access$23200(outer.val$callback, new Bundle(), val$error);
        if (Logger.isLoggable(ErrorLevel.INFO)) {
            pathCounter = (stepCounter + 27) % 128;
            ErrorLevel level = ErrorLevel.INFO;
            byte tagKey = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The shift follows the sign of the scroll friction: positive gives 1 - 1 = 0, zero
            // gives 1, and negative gives 2.
            short tagShift = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] tagOut = new Object[1];
            decode(tagKey, packedPositionChild + 1053693199, -90 - combineMeasuredStates, tagShift,
                    -754344073 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), tagOut);
            // Interning makes equal decoded tags share one String instance.
            String tag = ((String) tagOut[0]).intern();
            byte messageKey = (byte) (KeyEvent.getMaxKeyCode() >> 16);
            int red = Color.red(0);
            int blue = Color.blue(0);
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            short messageShift = (short) (1 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1));
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            Object[] messageOut = new Object[1];
            decode(messageKey, 1053693207 - red, -60 - blue, messageShift, -754344030 - resolveSizeAndState, messageOut);
            Logger.log(level, tag, ((String) messageOut[0]).intern());
            stepCounter = (pathCounter + 63) % 128;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(byte key, int index, int length, short shift, int first, Object[] out) {
        String result;
        // SumDecoderState's sourceIndex, current, previous and counter are shared statics, so
        // concurrent callers without the lock would overwrite each other's cursor.
        synchronized (SumDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthOffset = IMIconnect$2$2.lengthOffset;
            // The caller's length is biased by lengthOffset; for example, a length of -90 with
            // lengthOffset 100 gives 10 output characters.
            int count = length + lengthOffset;
            int lengthFromTable;
            // A biased count of -1 is a sentinel: the real count is read from the table entry at
            // indexOffset + index, and the start position moves by one.
            if (count == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = IMIconnect$2$2.encodedBytes;
                // The byte table takes priority, and the short table is read only when
                // encodedBytes is null.
                if (bytes != null) {
                    count = (byte) (bytes[indexOffset + index] + lengthOffset);
                } else {
                    count = (short) (encodedShorts[indexOffset + index] + lengthOffset);
                }
            }
            // A count of zero or less skips the loop and yields an empty string.
            if (count > 0) {
                // The cursor starts at the last element of the run and moves backward, one element
                // per character after the first.
                SumDecoderState.sourceIndex = index + count - 2 + indexOffset + lengthFromTable;
                // The first character comes straight from the first argument plus charOffset, not
                // from a table.
                SumDecoderState.current = (char) (first + charOffset);
                builder.append(SumDecoderState.current);
                SumDecoderState.previous = SumDecoderState.current;
                SumDecoderState.counter = 1;
                while (SumDecoderState.counter < count) {
                    byte[] bytes = IMIconnect$2$2.encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[SumDecoderState.sourceIndex--];
                        // Each character is the previous one plus the XOR-ed table value, so a
                        // wrong element shifts every character after it.
                        SumDecoderState.current = (char) (SumDecoderState.previous + ((byte) (value + shift) ^ key));
                    } else {
                        short value = encodedShorts[SumDecoderState.sourceIndex--];
                        SumDecoderState.current = (char) (SumDecoderState.previous + ((short) (value + shift) ^ key));
                    }
                    builder.append(SumDecoderState.current);
                    SumDecoderState.previous = SumDecoderState.current;
                    SumDecoderState.counter++;
                }
            }
            result = builder.toString();
        }
        // The result goes into the caller's one-element array after the lock is released.
        out[0] = result;
    }
}
