/*
 * Sends message-status updates to the server through MessageStatusApi, either from an id and
 * values carried by an Intent or from an ICMessage's transaction id. Both paths wrap the id in a
 * one-element array, read SessionInfo.currentId() before sending, and pass a callback that, when
 * the request ends with an ICException, logs the error and stores any non-null response JSON in
 * FailedStatusStore under that captured id. Intent extra names, JSON keys, log tags and messages
 * are built at run time by the private decoders, which map entries of static key arrays while
 * holding a shared lock. The static initializer runs initKeys first, because decodeString reads
 * the seed and table that initKeys sets.
 */
package com.galbevel.connect.core.internal.status;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.TableDecoderState;
import com.decoder.state.XorDecoderState;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.callback.SetMessageStatusCallback;
import com.galbevel.connect.core.internal.config.RequestConfig;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.network.requests.MessageStatusApi;
import com.galbevel.connect.core.messaging.ICMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

public final class StatusReporter {
    // Control-flow counters
    private static int counterA = 0;
    /**
     * Both counters are only ever assigned sums reduced modulo 128, so they stay within 0 to 127.
     */
    private static int counterB = 1;



    /**
     * Sends the status update read from the intent to the server. When the server reports an
     * error, the returned payload is saved.
     *
     * @param context the current android context
     * @param intent  the intent carrying the id and the values of the status update
     */
    public static void reportStatus(final Context context, final Intent intent) {
        counterB = (counterA + 63) % 128;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // TextUtils.indexOf on an empty string returns -1, so this evaluates to -1 - (-1) = 0, and
        // the offset passed below is likewise -1 - (-1) = 0.
        char indexOf = (char) (-1 - TextUtils.indexOf("", '0'));
        int lastIndexOf = TextUtils.lastIndexOf("", '0');
        Object[] objArr = new Object[1];
        decodeString(4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), indexOf, -1 - lastIndexOf, objArr);
        // The decoded name selects the extra holding the status id. A missing or empty value ends
        // the method without sending any request.
        final String string = intent.getStringExtra(((String) objArr[0]).intern());
        if (!TextUtils.isEmpty(string)) {
            final JSONObject jSONObject = new JSONObject();
            try {
                Object[] objArr2 = new Object[1];
                // For any long-press timeout below 65536 ms the shift yields 0, so this length is
                // 10. The same shift-by-16 pattern recurs for the other ViewConfiguration values
                // below.
                int longPressTimeout = 10 + (ViewConfiguration.getLongPressTimeout() >> 16);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char elapsedCpuTime = (char) ((cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) - 1);
                int myTid = 3 + (android.os.Process.myTid() >> 22);
                decodeString(longPressTimeout, elapsedCpuTime, myTid, objArr2);
                String intern = ((String) objArr2[0]).intern();
                Object[] objArr3 = new Object[1];
                int longPressTimeout2 = ViewConfiguration.getLongPressTimeout() >> 16;
                char resolveOpacity = (char) Drawable.resolveOpacity(0, 0);
                int indexOf2 = TextUtils.indexOf("", '0');
                decodeString(10 + longPressTimeout2, resolveOpacity, 4 + indexOf2, objArr3);
                // Each pair of decodes yields a JSON key and the name of the intent extra copied
                // under it, and three fields are copied this way. An absent extra gives null, and
                // org.json's put with a null value removes the key instead of storing it.
                jSONObject.put(intern, intent.getStringExtra(((String) objArr3[0]).intern()));
                Object[] objArr4 = new Object[1];
                int indexOf3 = TextUtils.indexOf("", '0', 0);
                char resolveSize = (char) (View.resolveSize(0, 0) + 21707);
                int pressedStateDuration = ViewConfiguration.getPressedStateDuration() >> 16;
                decodeString(7 + indexOf3, resolveSize, 13 - pressedStateDuration, objArr4);
                String intern2 = ((String) objArr4[0]).intern();
                Object[] objArr5 = new Object[1];
                int packTwoCoordinates = 6 - KeyEvent.normalizeMetaState(0);
                char touchSlop = (char) (21707 - (ViewConfiguration.getTouchSlop() >> 8));
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i = packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1;
                decodeString(packTwoCoordinates, touchSlop, 12 - i, objArr5);
                jSONObject.put(intern2, intent.getStringExtra(((String) objArr5[0]).intern()));
                Object[] objArr6 = new Object[1];
                int gidForName = 9 + android.os.Process.getGidForName("");
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                char zoomControlsTimeout = (char) (21752 - (zoomTimeout < 0 ? -1 : zoomTimeout == 0 ? 0 : 1));
                float minVolume = AudioTrack.getMinVolume();
                decodeString(gidForName, zoomControlsTimeout, 19 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), objArr6);
                String intern3 = ((String) objArr6[0]).intern();
                int absoluteGravity = 8 + Gravity.getAbsoluteGravity(0, 0);
                char capsMode2 = (char) (TextUtils.getCapsMode("", 0, 0) + 21751);
                // The objArr6 slot is reused: intern3 has already been read from it, so
                // overwriting it with the extra name is harmless.
                decodeString(absoluteGravity, capsMode2, KeyEvent.getDeadChar(0, 0) + 19, objArr6);
                jSONObject.put(intern3, intent.getStringExtra(((String) objArr6[0]).intern()));
            } catch (JSONException e) {
                // A JSON failure is only printed. The request still goes out with whichever fields
                // were added before the failure.
                e.printStackTrace();
            }
            final RequestConfig requestConfig = RequestConfig.INTENT_STATUS;
            // This is read here rather than in the callback, so a failed payload is filed under
            // the session that was current when the update was sent, even if the session changes
            // before the response arrives.
            final String currentId = SessionInfo.currentId();
            MessageStatusApi.setMessageStatus(requestConfig, new String[]{string}, jSONObject, null, new SetMessageStatusCallback() {
                private static int counterC = 0;
                private static int counterD = 1;

                @Override
                public final void onSetMessageStatusComplete(JSONObject jSONObject2, ICException iCException) {
                    // A null exception means success, and the response is then discarded without
                    // further action.
                    if (iCException != null) {
                        if (Logger.isLoggable(LogLevel.ERROR, true)) {
                            LogLevel errorLevel = LogLevel.ERROR;
                            int offsetBefore = TextUtils.getOffsetBefore("", 0);
                            char deadChar = (char) KeyEvent.getDeadChar(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Object[] objArr = new Object[1];
                            decodeCallbackString(offsetBefore + 10, deadChar, minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1), objArr);
                            String intern = ((String) objArr[0]).intern();
                            StringBuilder sb = new StringBuilder();
                            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                            char keyRepeatChar = (char) (37421 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            int red = Color.red(0);
                            Object[] objArr2 = new Object[1];
                            decodeCallbackString(48 - (keyRepeatTimeout >> 16), keyRepeatChar, red + 10, objArr2);
                            // The message is the decoded prefix followed by the response JSON.
                            // StringBuilder.append writes "null" when there is no response.
                            Logger.log(errorLevel, intern, sb.append(((String) objArr2[0]).intern()).append(jSONObject2).toString());
                            counterD = (counterC + 45) % 128;
                        }
                        if (jSONObject2 != null) {
                            counterD = (counterC + 67) % 128;
                            // Only error responses that carry a body are kept. An error with a
                            // null response is logged and then dropped.
                            FailedStatusStore.getInstance(context).save(jSONObject2.toString(), currentId);
                        }
                    }
                }
            });
            counterB = (counterA + 81) % 128;
        }
    }

    /**
     * Internal helper method for reporting transaction status updates to the server.
     *
     * @param context   the current android context
     * @param icMessage the message whose transaction id is reported
     * @param extra     any data to be included in the payload
     */
    public static void reportStatus(Context context, ICMessage icMessage, JSONObject extra) {
        // Delegates with RequestConfig.MESSAGE_STATUS, whereas the intent-based path sends with
        // INTENT_STATUS.
        int i = counterA + 77;
        counterB = i % 128;
        if (i % 2 == 0) {
            reportStatus(context, icMessage, extra, RequestConfig.MESSAGE_STATUS);
            throw null;
        }
        reportStatus(context, icMessage, extra, RequestConfig.MESSAGE_STATUS);
    }

    /**
     * Internal helper method for reporting transaction status updates to the server.
     *
     * @param context    the current android context
     * @param icMessage  the message whose transaction id is reported
     * @param extra      any data to be included in the payload
     * @param authEnvGet the request configuration the update is sent with
     */
    private static void reportStatus(final Context context, ICMessage icMessage, JSONObject extra, RequestConfig authEnvGet) {
        int i = counterA + 21;
        int i1 = i % 128;
        counterB = i1;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        // Nothing is sent for a null message or for a transaction id that is null or empty.
        if (icMessage != null) {
            i1 += 123;
            counterA = i1 % 128;
            if (i1 % 2 != 0) {
                TextUtils.isEmpty(icMessage.getTransactionId());
                throw null;
            }
            String transactionId = icMessage.getTransactionId();
            if (!TextUtils.isEmpty(transactionId)) {
                final String currentId = SessionInfo.currentId();
                // The failure handling matches the intent path. Here, however, the payload is the
                // caller's extra object as given, and the request configuration is supplied by the
                // caller.
                MessageStatusApi.setMessageStatus(authEnvGet, new String[]{transactionId}, extra, null, new SetMessageStatusCallback() {
                    private static int counterD = 0;
                    private static int counterE = 1;

                    @Override
                    public final void onSetMessageStatusComplete(JSONObject jSONObject, ICException iCException) {
                        counterD = (counterE + 99) % 128;
                        if (iCException != null) {
                            counterE = (counterD + 9) % 128;
                            if (Logger.isLoggable(LogLevel.ERROR, true)) {
                                LogLevel errorLevel = LogLevel.ERROR;
                                final int offsetAfter = TextUtils.getOffsetAfter("", 0) + 127;
                                final Object[] objArr = new Object[1];
                                // The tag and message prefix come from the table decoder rather
                                // than the XOR decoders used by the intent path.
                                decodeBytes(null, null, offsetAfter, "", objArr);
                                final String intern = ((String) objArr[0]).intern();
                                StringBuilder sb = new StringBuilder();
                                final int indexOf = 127 - TextUtils.indexOf("", "");
                                Object[] objArr2 = new Object[1];
                                decodeBytes(null, null, indexOf, "", objArr2);
                                Logger.log(errorLevel, intern, sb.append(((String) objArr2[0]).intern()).append(jSONObject).toString());
                            }
                            if (jSONObject != null) {
                                FailedStatusStore.getInstance(context).save(jSONObject.toString(), currentId);
                            }
                        }
                    }
                });
                counterA = (counterB + 103) % 128;
            }
        }
    }

    /**
     * initKeys fills this from the static initializer. decodeString reads entries i3 through i3 +
     * i - 1, so the table must be at least that long.
     */
    private static char[] xorKeys = null;
    private static long xorSeed;

    // XOR-decodes i chars of the key table from offset i3, mixing in the index-scaled seed and i2.
    private static void decodeString(int i, char i2, int i3, Object[] objArr) {
        String str;
        // XorDecoderState.index is shared static state used by both XOR decoders. Holding the lock
        // stops concurrent decodes from advancing each other's loop counter.
        synchronized (XorDecoderState.lock) {
            // The output length equals i, so an i of 0 yields an empty string.
            char[] cArr = new char[i];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < i) {
                // The cast keeps only the low 16 bits of the long XOR. At index 0 the seed term is
                // 0, so the first char is xorKeys[i3] ^ i2. At index 1 it is the low bits of
                // xorKeys[i3 + 1] ^ xorSeed ^ i2.
                cArr[XorDecoderState.index] = (char) (int) (xorKeys[XorDecoderState.index + i3] ^ XorDecoderState.index * xorSeed ^ i2);
                XorDecoderState.index++;
            }
            str = new String(cArr);
        }
        // The result is handed back through the caller's one-element array.
        objArr[0] = str;
    }

    /**
     * These are read only by decodeCallbackString, which the intent path's callback uses for its
     * log tag and message.
     */
    private static char[] callbackKeys = {};
    private static long callbackSeed = 6920559244044444378L;

    // Same decoding as decodeString, with its own key table and seed.
    private static void decodeCallbackString(int i, char i2, int i3, Object[] objArr) {
        String str;
        synchronized (XorDecoderState.lock) {
            char[] cArr = new char[i];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < i) {
                cArr[XorDecoderState.index] = (char) (int) (callbackKeys[XorDecoderState.index + i3] ^ XorDecoderState.index * callbackSeed ^ i2);
                XorDecoderState.index++;
            }
            str = new String(cArr);
        }
        objArr[0] = str;
    }

    private static char[] keys = {};

    // Looks up each input value, read in reverse, in the key table and subtracts the shift;
    // the flags below choose which of the inputs is read.
    private static void decodeBytes(int[] i, String str, int i2, String str2, Object[] objArr) {
        byte[] bytes;
        try {
            bytes = str2 != null ? str2.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        char[] charArray = null;
        if (str != null) {
            charArray = str.toCharArray();
        }
        String str3;
        // Table decoding uses TableDecoderState's lock and counters, separate from the XOR
        // decoders' state.
        synchronized (TableDecoderState.lock) {
            char[] cArr2 = keys;
            int i3 = shift;
            if (useFirst) {
                char[] cArr = new char[TableDecoderState.length = bytes.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    // The input is read back to front: for a length of 3, output index 0 takes
                    // input index 2. Each byte value plus i2 selects a table entry, and shift is
                    // subtracted from it.
                    cArr[TableDecoderState.index] = (char) (cArr2[bytes[TableDecoderState.length - 1 - TableDecoderState.index] + i2] - i3);
                    TableDecoderState.index++;
                }
                str3 = new String(cArr);
            } else {
                if (useSecond) {
                    char[] cArr = new char[TableDecoderState.length = charArray.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        cArr[TableDecoderState.index] = (char) (cArr2[charArray[TableDecoderState.length - 1 - TableDecoderState.index] - i2] - i3);
                        TableDecoderState.index++;
                    }
                    str3 = new String(cArr);
                } else {
                    char[] cArr = new char[TableDecoderState.length = i.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        cArr[TableDecoderState.index] = (char) (cArr2[i[TableDecoderState.length - 1 - TableDecoderState.index] - i2] - i3);
                        TableDecoderState.index++;
                    }
                    str3 = new String(cArr);
                }
            }
        }
        objArr[0] = str3;
    }
    /**
     * Neither flag is reassigned in this class, so decodeBytes reads its byte input.
     */
    private static boolean useFirst = true;
    private static boolean useSecond = true;
    /**
     * This is subtracted from every table entry that decodeBytes picks.
     */
    private static int shift = 114;
    static void initKeys() {
        // Sets the seed and table that decodeString reads.
        xorSeed = 5855973215349668786L;
        xorKeys = new char[]{};
    }


    static {
        // This runs before any method of the class can call decodeString, so the seed and table
        // are in place first.
        initKeys();
        View.resolveSize(0, 0);
        Color.green(0);
        Color.green(0);
        counterB = (counterA + 97) % 128;
    }

}
