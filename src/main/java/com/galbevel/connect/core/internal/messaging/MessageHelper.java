/*
 * Publishes a text message into a thread given as JSON through the ICMessaging singleton and, when
 * the publish callback reports an error, saves the message with its thread JSON and session id in
 * FailedMessageStore; it also reads one string extra from an Intent. Every extra name, log tag and
 * log text is rebuilt at call time by buildString from the table that initData fills in the static
 * initializer, so initData must run before any buildString call. The static counters guardNext and
 * guardState are shared by all methods and rewritten on most paths, and their parity selects
 * branches.
 */
package com.galbevel.connect.core.internal.messaging;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.shared.DecoderState;
import com.galbevel.connect.core.callbacks.ICPublishMessageCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICMessaging;
import com.galbevel.connect.core.messaging.ICThread;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageHelper {
    /**
     * Added to buildString's start argument to form an array index; start is always passed as a
     * large negative number, so only the sum is meaningful and it must fall inside byteData.
     */
    private static int base;
    private static short[] shortData;
    // Control-flow counters; their parity decides which branches are taken.
    private static int guardNext = 1;
    /**
     * Source table for every string buildString returns; after adding shift and XOR with mask,
     * each entry gives the difference from the previous character.
     */
    private static byte[] byteData;
    /**
     * Added to lengthCode to get a string's length, and to a table entry when that length comes
     * out as -1.
     */
    private static int offset;
    /**
     * The first character of each result is (char)(charOffset + key); int overflow wraps and the
     * cast keeps only the low 16 bits.
     */
    private static int key;
    private static int guardState;

    static {
        // Must run first, because any later logging path calls buildString, which reads byteData,
        // base, offset and key.
        initData();
        Drawable.resolveOpacity(0, 0);
        Process.getElapsedCpuTime();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        View.resolveSizeAndState(0, 0, 0);
        // guardNext starts at 1, so guardState starts at (1 + 103) % 128 = 104.
        guardState = (guardNext + 103) % 128;
    }

    /**
     * Called from the publish callback when an error is reported; it hands saving to storeMessage
     * and then advances guardNext from guardState.
     */
    static void onPublishFailed(Context context, ICMessage message, String threadJson, String sessionId) {
        guardState = (guardNext + 3) % 128;
        storeMessage(context, message, threadJson, sessionId);
        guardNext = (guardState + 45) % 128;
    }

    /**
     * Returns the Intent's string extra under a name built by buildString, logging it at DEBUG
     * first when allowed; if the extra is absent, getStringExtra gives null, which is returned
     * unchanged and appears as "null" in the log text.
     */
    public static String readExtra(Intent intent) {
        guardState = (guardNext + 87) % 128;
        // The arguments mix constants with framework values shifted far enough right to add
        // nothing for ordinary inputs; for example, getTapTimeout() >> 16 is 0 for any timeout
        // below 65536, leaving the constant alone. TextUtils.indexOf on an empty string returns
        // -1.
        String extraName = buildString(1179180588 - (ViewConfiguration.getTapTimeout() >> 16),
                (short) Gravity.getAbsoluteGravity(0, 0),
                (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30),
                -1367379193 + TextUtils.indexOf("", '0'), (Process.myPid() >> 22) - 65).intern();
        String stringExtra = intent.getStringExtra(extraName);
        if (Logger.isLoggable(LogLevel.DEBUG, true)) {
            LogLevel level = LogLevel.DEBUG;
            int defaultSize = View.getDefaultSize(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            // Uses the sign of the maximum volume: when it is positive, this is 1 - 1 = 0.
            short tagShift = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            byte tagMask = (byte) (-120 - TextUtils.indexOf("", ""));
            float minVolume = AudioTrack.getMinVolume();
            String tag = buildString(defaultSize + 1179180549, tagShift, tagMask,
                    -1367379189 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    View.getDefaultSize(0, 0) - 53).intern();
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            float length = PointF.length(0.0F, 0.0F);
            String text = buildString((maximumDrawingCacheSize >> 24) + 1179180588,
                    (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    (byte) (12 - (ViewConfiguration.getEdgeSlop() >> 16)),
                    TextUtils.indexOf("", '0', 0) - 1367379171, -62 - Color.red(0)).intern();
            Logger.log(level, tag, new StringBuilder().append(text).append(stringExtra).toString());
            guardState = (guardNext + 125) % 128;
        }
        int step = guardNext + 113;
        guardState = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return stringExtra;
    }

    /**
     * Returns true only once a publish has been started, which needs a non-null ICMessaging
     * instance and a thread JSON that ThreadValidator.isValid accepts. True does not mean the
     * publish succeeded, because the result arrives later in the callback; every other path
     * returns false.
     */
    public static boolean publishMessage(Context context, String threadJson, String text) {
        int step = guardNext + 31;
        guardState = step % 128;
        if (step % 2 != 0 ? Logger.isLoggable(LogLevel.DEBUG, false) : Logger.isLoggable(LogLevel.DEBUG, true)) {
            LogLevel level = LogLevel.DEBUG;
            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            short tagShift = (short) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            byte tagMask = (byte) (-120 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            int indexOf = TextUtils.indexOf("", "", 0, 0);
            float minVolume = AudioTrack.getMinVolume();
            String tag = buildString(1179180549 - (keyRepeatTimeout >> 16), tagShift, tagMask, indexOf - 1367379189,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 53).intern();
            // The DEBUG text joins a built label, the raw thread JSON, a second label and the
            // message text.
            StringBuilder sb = new StringBuilder();
            sb.append(buildString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1179180588,
                    (short) Drawable.resolveOpacity(0, 0), (byte) (-62 - TextUtils.indexOf("", "")),
                    Color.rgb(0, 0, 0) - 1350601948,
                    -58 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
            sb.append(threadJson);
            sb.append(buildString(1179180504 + Drawable.resolveOpacity(0, 0),
                    (short) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (byte) (TextUtils.indexOf("", '0', 0) + 16),
                    (ViewConfiguration.getScrollBarSize() >> 8) - 1367379152, Color.argb(0, 0, 0, 0) - 58).intern());
            sb.append(text);
            Logger.log(level, tag, sb.toString());
        }
        // A null instance skips straight to the false return without creating a message.
        ICMessaging instance = ICMessaging.getInstance();
        if (instance != null) {
            int check = guardState + 33;
            guardNext = check % 128;
            if (check % 2 == 0) {
                ThreadValidator.isValid(threadJson);
                throw new NullPointerException();
            }
            if (ThreadValidator.isValid(threadJson)) {
                // createMessage keeps the text even when the thread JSON fails to parse.
                ICMessage message = createMessage(text, threadJson);
                // The session id is read now, before the asynchronous publish, so a failed message
                // is saved under the session it was sent in even if SessionInfo changes before the
                // callback runs.
                String sessionId = SessionInfo.currentId();
                instance.publishMessage(message, new ICPublishMessageCallback() {
                    // The callback captures context, message, threadJson and sessionId; it ignores
                    // success and stores the message only when the exception is non-null.
                    @Override
                    public final void onPublishMessageComplete(ICMessage publishedMessage, ICException exception) {
                        if (exception != null) {
                            MessageHelper.onPublishFailed(context, message, threadJson, sessionId);
                        }
                    }
                });
                return true;
            }
        }
        int next = guardState + 51;
        guardNext = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return false;
    }

    /**
     * Builds an ICMessage carrying the text and attaches the ICThread parsed from threadJson;
     * malformed JSON is printed and the message is returned without a thread instead of failing.
     */
    private static ICMessage createMessage(String text, String threadJson) {
        ICMessage message = new ICMessage();
        message.setMessage(text);
        ICThread thread;
        try {
            thread = ICThread.fromJSON(new JSONObject(threadJson));
            guardState = (guardNext + 9) % 128;
        } catch (JSONException e) {
            e.printStackTrace();
            thread = null;
        }
        if (thread != null) {
            guardState = (guardNext + 105) % 128;
            message.setThread(thread);
        }
        return message;
    }

    /**
     * Serializes the message with toJSON and saves that text with the raw thread JSON and the
     * session id through FailedMessageStore.getInstance(context); a JSONException from
     * serialization is logged at ERROR rather than thrown.
     */
    private static void storeMessage(Context context, ICMessage message, String threadJson, String sessionId) {
        int step = guardState + 79;
        guardNext = step % 128;
        int parity = step % 2;
        JSONException error;
        try {
            if (parity != 0) {
                JSONObject object = message.toJSON();
                FailedMessageStore.getInstance(context).save(threadJson, object.toString(), sessionId);
                return;
            }
            JSONObject object = message.toJSON();
            FailedMessageStore.getInstance(context).save(threadJson, object.toString(), sessionId);
            // On this parity the guarded flow always ends with an exception.
            throw new ArithmeticException();
        } catch (JSONException e) {
            error = e;
        }
        // Reached only after the catch above, so error is non-null here.
        if (Logger.isLoggable(LogLevel.ERROR, true)) {
            LogLevel level = LogLevel.ERROR;
            int touchSlop = ViewConfiguration.getTouchSlop();
            float complexToFloat = TypedValue.complexToFloat(0);
            short tagShift = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte tagMask = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 121);
            float length = PointF.length(0.0F, 0.0F);
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            String tag = buildString(1179180549 - (touchSlop >> 8), tagShift, tagMask,
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1367379189, resolveOpacity - 53).intern();
            Logger.log(level, tag, error.toString());
        }
        guardNext = (guardState + 45) % 128;
    }

    // Decodes a string constant from the packed data table, walking it backwards.
    private static String buildString(int charOffset, short shift, byte mask, int start, int lengthCode) {
        // The first character is charOffset + key. Each following character adds ((entry + shift)
        // cast to byte, XOR mask) to the previous one, reading entries downward from index start +
        // length - 2 + base + fromTable, for length characters in all. If lengthCode + offset is
        // -1, the length is instead read from the entry at base + start plus offset, and reading
        // starts one entry higher. A length of 0 or less yields an empty string.
        String str;
        // DecoderState's fields are shared statics, so the lock keeps concurrent callers from
        // interleaving their index, previous-character and counter state.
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
                        // The byte cast wraps: for example, an entry of 120 with a shift of 10
                        // gives 130, which becomes -126 before the XOR.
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
     * Sets the table, key, base and offset that buildString depends on; calling it again only
     * restores the same values.
     */
    static void initData() {
        key = -1179180472;
        byteData = new byte[]{29, -30, -19, 20, -22, -123, 125, -116, -113, -107, 71, -123, 116, -125, -101,
                101, 118, -114, 102, -120, -122, -112, -22, 22, -80, 15, -16, -1, 6, -8, 36, -40, 112, 61, 62, -21, 36,
                -63, 62, 49, -56, 54, -23, 21, -93, -13, 28, 30, -44, 2, -13, 4, -4, 93, 0, 0, 0, 0, 0};
        base = 1367379194;
        offset = 71;
    }
}
