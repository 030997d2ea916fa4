/*
 * Handles the server's reply to a request that marks a set of message ids as read. On success,
 * each stored message found by id gets one shared read time and the Read status, and is saved. On
 * error the reply is only logged. Log tag and text come from decode, a block decoder that runs
 * under a shared lock with static state and a copy of keySchedule. The caller's callback, if any,
 * is told last with the same ids and error.
 */
package com.galbevel.connect.core.messaging;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.decoder.state.BlockDecoderState;
import com.galbevel.connect.core.callbacks.ICSetMessageStatusCallback;
import com.galbevel.connect.core.enums.ICMessageStatus;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.api.SetMessageStatusListener;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;

final class ICMessaging$2 implements SetMessageStatusListener {
    // Flow counters; written along the way but never used for a decision here.
    private static int flowBase;
    private static int flowState = 1;
    // Key material for the string decoder.
    private static int[] keySchedule = {};
    private String[] ids;
    private ICSetMessageStatusCallback callback;

    ICMessaging$2(String[] ids, ICSetMessageStatusCallback callback)
    {
        this.ids = ids;
        this.callback = callback;
        return;
    }

    @Override
    public void onSetMessageStatusComplete(JSONObject response, ICException error)
    {
        // A null error means the read status was accepted. Otherwise the reply is only logged.
        if (error == null) {
            if (Logger.isLoggable(ErrorLevel.DEBUG)) {
                int[] encodedTag = {};
                int trimmedLength = TextUtils.getTrimmedLength("");
                Object[] tagOut = new Object[1];
                decode(encodedTag, trimmedLength + 11, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int[] encodedMessage = {};
                int indexOf = TextUtils.indexOf("", "", 0);
                Object[] messageOut = new Object[1];
                decode(encodedMessage, 77 - indexOf, messageOut);
                Logger.log(ErrorLevel.DEBUG, tag, new StringBuilder().append(((String) messageOut[0]).intern()).append(Arrays.toString(this.ids)).toString());
            }
            // Without a local store nothing is updated, and the reply is just forwarded.
            if (ICMessaging.store != null) {
                // One Date is shared by all messages in this reply, so they get identical read
                // times.
                Date readAt = new Date();
                String[] messageIds = this.ids;
                int count = messageIds.length;
                flowState = (flowBase + 103) % 128;
                int index = 0;
                while (index < count) {
                    // Ids that have no stored message are passed over.
                    ICMessage message = ICMessaging.store.loadMessage(messageIds[index]);
                    if (message != null) {
                        flowBase = (flowState + 75) % 128;
                        message.setReadAt(readAt);
                        message.setStatus(ICMessageStatus.Read);
                        ICMessaging.store.saveMessage(message);
                    }
                    index++;
                }
            }
        } else {
            if (Logger.isLoggable(ErrorLevel.ERROR)) {
                int[] encodedTag = {};
                byte modifierMask = (byte) KeyEvent.getModifierMetaStateMask();
                Object[] tagOut = new Object[1];
                decode(encodedTag, 10 - modifierMask, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int[] encodedMessage = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] messageOut = new Object[1];
                decode(encodedMessage, 40 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), messageOut);
                Logger.logError(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) messageOut[0]).intern()).append(Arrays.toString(this.ids)).toString(), error);
            }
        }
        // The callback gets the original ids, not only those found in the store.
        if (this.callback != null) {
            this.callback.onSetMessageStatusComplete(this.ids, error);
            flowState = (flowBase + 37) % 128;
        }
        return;
    }

    // Decodes a string held as pairs of ints with a 16-round Feistel cipher;
    // the first `length` characters are stored in out[0].
    private static void decode(int[] encoded, int length, Object[] out) {
        String result;
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            // Each input int yields two chars, so n ints give 2n chars. The loop consumes two ints
            // per block.
            char[] chars = new char[encoded.length << 1];
            int[] keys = keySchedule.clone();
            BlockDecoderState.index = 0;
            while (BlockDecoderState.index < encoded.length) {
                // Each pair of ints is split into four 16-bit halves, which are rejoined as a
                // 32-bit left and right word.
                block[0] = (char) (encoded[BlockDecoderState.index] >> 16);
                block[1] = (char) encoded[BlockDecoderState.index];
                block[2] = (char) (encoded[BlockDecoderState.index + 1] >> 16);
                block[3] = (char) encoded[BlockDecoderState.index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                BlockDecoderState.mixKeys(keys);
                // In each of sixteen rounds, the left word is XORed with that round's key, passed
                // through roundFunction and XORed into the right word, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left ^= keys[round])
                            ^ BlockDecoderState.right;
                    int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                }
                // This undoes the final round's swap. The right word is then XORed with keys[16]
                // and the left word with keys[17].
                int swap = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swap;
                BlockDecoderState.right = swap ^ keys[16];
                BlockDecoderState.left ^= keys[17];
                int leftWord = BlockDecoderState.left;
                int rightWord = BlockDecoderState.right;
                block[0] = (char) (BlockDecoderState.left >>> 16);
                block[1] = (char) BlockDecoderState.left;
                block[2] = (char) (BlockDecoderState.right >>> 16);
                block[3] = (char) BlockDecoderState.right;
                // mixKeys runs on the same cloned array before and after every block.
                BlockDecoderState.mixKeys(keys);
                chars[BlockDecoderState.index << 1] = block[0];
                chars[(BlockDecoderState.index << 1) + 1] = block[1];
                chars[(BlockDecoderState.index << 1) + 2] = block[2];
                chars[(BlockDecoderState.index << 1) + 3] = block[3];
                BlockDecoderState.index += 2;
            }
            // Only the first length chars are kept. For example, 6 ints give 12 chars, and length
            // 11 keeps 11 of them.
            result = new String(chars, 0, length);
        }
        out[0] = result;
    }
}
