/*
 * Handles the server's reply to a request that changes the status of a set of message ids after a
 * button press. On success, each stored message found by id gets the same submission time and the
 * button's type, identifier, title and payload. It is then marked Clicked and saved back. On error
 * the reply is only logged. Both branches build the log tag and text through decode, which works
 * on shared static state under a lock. The caller's callback, if present, is told last with the
 * same ids and error.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.ShiftDecoderState;
import com.galbevel.connect.core.callbacks.ICSetMessageStatusCallback;
import com.galbevel.connect.core.enums.ICMessageStatus;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.api.SetMessageStatusListener;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;

final class ICMessaging$1 implements SetMessageStatusListener {
    // Flow counters; written along the way but never used for a decision here.
    private static int flowBase;
    private static int flowState = 1;
    // Subtracted from every character while decoding a string.
    private static int charShift = 125;
    /**
     * Message ids the request covered. They go unchanged into the log text and to the caller's
     * callback.
     */
    private String[] ids;
    /**
     * When null, a successful reply updates no stored message, though the caller's callback still
     * runs.
     */
    private ICButton val$button;
    private ICSetMessageStatusCallback callback;

    ICMessaging$1(String[] ids, ICButton button, ICSetMessageStatusCallback callback)
    {
        this.val$button = button;
        this.ids = ids;
        this.callback = callback;
        return;
    }

    @Override
    public void onSetMessageStatusComplete(JSONObject response, ICException error)
    {
        // A null error means the status change was accepted. Any non-null error takes the
        // logging-only branch.
        if (error == null) {
            if (Logger.isLoggable(ErrorLevel.DEBUG)) {
                int lastIndexOf = TextUtils.lastIndexOf("", '0');
                int indexOf = TextUtils.indexOf("", '0', 0);
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                Object[] tagOut = new Object[1];
                // Decode's length, rotation and offset are constants combined with the results of
                // these platform calls.
                decode(false, lastIndexOf + 12, indexOf + 7, "", (fadingEdgeLength >> 16) + 221, tagOut);
                String tag = ((String) tagOut[0]).intern();
                float minVolume = AudioTrack.getMinVolume();
                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] messageOut = new Object[1];
                decode(false, 75 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), combineMeasuredStates + 5, "", makeMeasureSpec + 216, messageOut);
                // The decoded text is followed by the id list as Arrays.toString renders it, for
                // example [a, b].
                Logger.log(ErrorLevel.DEBUG, tag, new StringBuilder().append(((String) messageOut[0]).intern()).append(Arrays.toString(this.ids)).toString());
            }
            // Without a local store the reply is only logged and forwarded, and no message is
            // updated.
            if (ICMessaging.store != null) {
                // One Date is shared by every message in this reply, so all of them get the same
                // submission time.
                Date submittedAt = new Date();
                String[] messageIds = this.ids;
                int count = messageIds.length;
                flowState = (flowBase + 31) % 128;
                int index = 0;
                while (index < count) {
                    flowState = (flowBase + 101) % 128;
                    // Ids with no stored message are skipped without any log or error.
                    ICMessage message = ICMessaging.store.loadMessage(messageIds[index]);
                    if (message != null) {
                        flowState = (flowBase + 77) % 128;
                        if (this.val$button != null) {
                            // A new interactive-data record is built for each message, so no two
                            // messages share one object.
                            ICInteractiveData data = new ICInteractiveData();
                            data.setSubmittedAt(submittedAt);
                            data.setType(this.val$button.getType());
                            data.setIdentifier(this.val$button.getIdentifier());
                            data.setTitle(this.val$button.getTitle());
                            data.assignPayload(this.val$button.getPayload());
                            message.setInteractiveData(data);
                            message.setStatus(ICMessageStatus.Clicked);
                            // Each matched message is written on its own inside the loop, so the
                            // store sees one save per found id.
                            ICMessaging.store.saveMessage(message);
                            flowState = (flowBase + 9) % 128;
                        }
                    }
                    index++;
                }
            }
        } else {
            flowState = (flowBase + 125) % 128;
            // On error the store is left as it was. The failure is only logged, with the error
            // attached.
            if (Logger.isLoggable(ErrorLevel.ERROR)) {
                int axisFromString = MotionEvent.axisFromString("");
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] tagOut = new Object[1];
                decode(false, 10 - axisFromString, 6 - packedPositionGroup, "", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 221, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int green = Color.green(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int maxKeyCode = KeyEvent.getMaxKeyCode();
                Object[] messageOut = new Object[1];
                decode(false, 38 - green, 27 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "", (maxKeyCode >> 16) + 212, messageOut);
                Logger.logError(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) messageOut[0]).intern()).append(Arrays.toString(this.ids)).toString(), error);
            }
        }
        // This runs after the store work in both branches, so the caller's callback fires once the
        // messages are already saved.
        if (this.callback != null) {
            this.callback.onSetMessageStatusComplete(this.ids, error);
        }
        return;
    }

    // Decodes a string: shifts each character, rotates the result left by the given amount
    // and optionally reverses it. The result is stored in out[0].
    private static void decode(boolean reverse, int length, int rotation, String encoded, int offset, Object[] out) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index and current character live in shared static fields. The lock keeps
        // concurrent decodes from overwriting each other's progress.
        synchronized (ShiftDecoderState.lock) {
            char[] chars = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = source[ShiftDecoderState.index];
                // Each output char is the input char plus offset minus charShift. For example, 'a'
                // (97) with offset 30 gives 97 + 30 - 125 = 2.
                chars[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                chars[ShiftDecoderState.index] -= charShift;
                ShiftDecoderState.index++;
            }
            // This rotates left by rotation places. With length 5 and rotation 2, abcde becomes
            // cdeab: the first move puts ab at the tail and the second puts cde at the front.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                // The copy is needed because each move reads positions that the other move
                // overwrites.
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, chars, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal comes after rotation, so cdeab would come out as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        // The result is written after the lock is released, into the caller's own one-element
        // array.
        out[0] = result;
    }
}
