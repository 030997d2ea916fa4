/*
 * Holds one interactive message item (type, submission time, transaction ids, identifier, title,
 * reference, action URL and a JSON payload) and converts it to and from org.json objects. The JSON
 * constructor and toJSON look up every key through unscramble, which rebuilds the key text from
 * numeric arguments computed from platform calls, and then read or write the matching field. Every
 * accessor, toJSON and fromJSON also advance two static counters, callIndex and cursor, modulo
 * 128. Several accessors throw ArithmeticException or NullPointerException depending on the parity
 * of those counters, so whether a call completes depends on the calls made before it on any
 * instance. The static initializer sets the mask that unscramble subtracts before any key is
 * built.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.enums.ICInteractiveDataType;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.util.DateFormatter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ICInteractiveData {
    /**
     * Read from JSON with fromStringId and written back with toStringId.
     */
    private ICInteractiveDataType type;
    /**
     * Parsed and formatted only through DateFormatter, in both directions.
     */
    private Date submittedAt;
    @Deprecated
    private String tid;
    private String relatedTransactionId;
    /**
     * Set from optJSONObject, so it is null when the key is missing or its value is not a JSON
     * object.
     */
    private JSONObject payload;
    private String identifier;
    private String title;
    private String reference;
    /**
     * Stays null unless the JSON string is non-empty and is accepted by the URL constructor.
     */
    private URL actionUrl;

    /**
     * Leaves every field null. toJSON then writes only the action URL entry, with an empty string.
     */
    public ICInteractiveData() {
    }

    /**
     * Each field follows the same steps: compute arguments from platform calls, let unscramble
     * fill a one-element array with the key, intern it and read the value. optString returns an
     * empty string for a missing key, so string fields become "" rather than null, and toJSON's
     * isEmpty checks treat that as absent.
     */
    public ICInteractiveData(JSONObject json) {
        int argb = Color.argb(0, 0, 0, 0);
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        Object[] typeKey = new Object[1];
        unscramble(false, 4 - argb, 3 - resolveSizeAndState, "", (minimumFlingVelocity >> 16) + 209, typeKey);
        setType(ICInteractiveDataType.fromStringId(json.optString(((String) typeKey[0]).intern())));
        int size = View.MeasureSpec.getSize(0);
        int gidForName = android.os.Process.getGidForName("");
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] submittedAtKey = new Object[1];
        unscramble(false, size + 12, 4 - gidForName, "", 204 - (maximumDrawingCacheSize >> 24), submittedAtKey);
        setSubmittedAt(DateFormatter.parse(json.optString(((String) submittedAtKey[0]).intern())));
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        int indexOf = TextUtils.indexOf("", "", 0);
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        Object[] tidKey = new Object[1];
        unscramble(false, (longPressTimeout >> 16) + 3, 3 - indexOf, "", 204 - (maxKeyCode >> 16), tidKey);
        // Stored even when empty. Because of the isEmpty check in toJSON, an empty tid is not
        // written back.
        setTid(json.optString(((String) tidKey[0]).intern()));
        byte metaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] relatedIdKey = new Object[1];
        unscramble(false, metaStateMask + 4, normalizeMetaState + 3, "", makeMeasureSpec + 204, relatedIdKey);
        // The constructor is the only caller shown for this private setter, so
        // relatedTransactionId can be set only from JSON.
        setRelatedTransactionId(json.optString(((String) relatedIdKey[0]).intern()));
        int deadChar = KeyEvent.getDeadChar(0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int indexOfChar = TextUtils.indexOf("", '0', 0, 0);
        Object[] identifierKey = new Object[1];
        // The chained comparison turns the long into -1, 0 or 1 so it can be subtracted from an
        // int argument.
        unscramble(true, 10 - deadChar, 4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                "", 201 - indexOfChar, identifierKey);
        setIdentifier(json.optString(((String) identifierKey[0]).intern()));
        int myTid = android.os.Process.myTid();
        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        Object[] actionUrlKey = new Object[1];
        unscramble(true, (myTid >> 22) + 3, 3 - (keyRepeatDelay >> 16), "", 210 - (fadingEdgeLength >> 16), actionUrlKey);
        String actionUrl = json.optString(((String) actionUrlKey[0]).intern());
        // Skipping empty strings means a missing key leaves actionUrl null instead of trying to
        // build a URL from "".
        if (!TextUtils.isEmpty(actionUrl)) {
            try {
                setActionURL(new URL(actionUrl));
            } catch (MalformedURLException e) {
                // The message key is built only when ERROR logging is enabled, so nothing extra is
                // computed otherwise.
                if (Logger.isLoggable(ErrorLevel.ERROR)) {
                    ErrorLevel level = ErrorLevel.ERROR;
                    int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                    int measuredSize = View.MeasureSpec.getSize(0);
                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                    Object[] messageKey = new Object[1];
                    unscramble(true, (doubleTapTimeout >> 16) + 17, 3 - measuredSize, "",
                            (windowTouchSlop >> 8) + 195, messageKey);
                    Logger.log(level, ((String) messageKey[0]).intern(), e.toString());
                }
            }
        }
        int indexOfRange = TextUtils.indexOf("", "", 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int indexOfRangeOffset = TextUtils.indexOf("", "", 0, 0);
        Object[] titleKey = new Object[1];
        unscramble(true, indexOfRange + 5, 6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                "", indexOfRangeOffset + 206, titleKey);
        setTitle(json.optString(((String) titleKey[0]).intern()));
        float minVolume = AudioTrack.getMinVolume();
        int lastIndexOf = TextUtils.lastIndexOf("", '0');
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
        Object[] payloadKey = new Object[1];
        unscramble(false, 7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), lastIndexOf + 6,
                "", packedPositionChild + 204, payloadKey);
        // The payload is the only field read as a nested object and not as a string.
        setPayload(json.optJSONObject(((String) payloadKey[0]).intern()));
        int red = Color.red(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int axisFromString = MotionEvent.axisFromString("");
        Object[] referenceKey = new Object[1];
        unscramble(true, 9 - red, elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1,
                "", axisFromString + 202, referenceKey);
        setReference(json.optString(((String) referenceKey[0]).intern()));
    }

    // callIndex and cursor are rolling counters updated by every accessor.
    public ICInteractiveDataType getType() {
        // With cursor at 0, step is 121 and callIndex becomes 121, so no throw. next becomes 174
        // and cursor becomes 46, which is even, so the value is returned. An odd cursor makes step
        // even and throws before the field is read.
        int step = cursor + 121;
        int next = step % 128;
        callIndex = next;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
        ICInteractiveDataType type = this.type;
        next += 53;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        return type;
    }

    public void setType(ICInteractiveDataType type) {
        // The field is assigned before the parity check, so a thrown exception still leaves the
        // new type stored. With callIndex at 1, cursor becomes 70 and step 117, which is odd, so
        // there is no throw.
        int next = cursor = (callIndex + 69) % 128;
        this.type = type;
        int step = next + 47;
        callIndex = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public Date getSubmittedAt() {
        // This throws before reading the field when callIndex is even. With callIndex at 1, step
        // is 26 and cursor 26. next becomes 93 and callIndex 93, which is odd, so the date is
        // returned.
        int step = callIndex + 25;
        int next = step % 128;
        cursor = next;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        Date submittedAt = this.submittedAt;
        next += 67;
        callIndex = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return submittedAt;
    }

    public void setSubmittedAt(Date submittedAt) {
        // This setter never throws. It only moves both counters.
        int next = callIndex = (cursor + 5) % 128;
        this.submittedAt = submittedAt;
        cursor = (next + 111) % 128;
    }

    @Deprecated
    public String getTid() {
        // This getter never throws, whatever the counter values.
        int next = cursor = (callIndex + 105) % 128;
        String tid = this.tid;
        callIndex = (next + 63) % 128;
        return tid;
    }

    @Deprecated
    public void setTid(String tid) {
        // marker is 95 when callIndex is even. In that case the tid is stored first and
        // NullPointerException follows.
        int step = callIndex + 97;
        cursor = step % 128;
        int marker = step % 2 != 0 ? 95 : 56;
        this.tid = tid;
        if (marker != 56) {
            throw new NullPointerException();
        }
    }

    public String getRelatedTransactionId() {
        // This throws after reading, when callIndex ends even, because next + 49 is then odd.
        int next = callIndex = (cursor + 101) % 128;
        String relatedTransactionId = this.relatedTransactionId;
        int step = next + 49;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return relatedTransactionId;
    }

    private void setRelatedTransactionId(String relatedTransactionId) {
        // There are two checks, both after the assignment. The first throws ArithmeticException
        // when cursor is odd. The second throws NullPointerException when next + 23 is odd, that
        // is, when the new callIndex is even.
        int step = cursor + 69;
        int next = step % 128;
        callIndex = next;
        int marker = step % 2 == 0 ? 1 : 0;
        this.relatedTransactionId = relatedTransactionId;
        if (marker != 0) {
            throw new ArithmeticException();
        }
        next += 23;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public JSONObject getPayload() {
        // This throws when cursor is odd. toJSON calls it twice, so each serialization moves
        // callIndex twice through this path.
        int step = cursor + 67;
        callIndex = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return payload;
    }

    final void setPayload(JSONObject payload) {
        // This throws after storing when the new callIndex is even, because next + 87 is then odd.
        int next = callIndex = (cursor + 35) % 128;
        this.payload = payload;
        int step = next + 87;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public String getIdentifier() {
        // Both writes use the same saved index, so the first is overwritten. cursor ends at
        // (callIndex + 55) % 128 and nothing is thrown.
        int index = callIndex;
        cursor = (index + 117) % 128;
        String identifier = this.identifier;
        cursor = (index + 55) % 128;
        return identifier;
    }

    public void setIdentifier(String identifier) {
        // callIndex ends at (cursor + 105) % 128. The first write has no lasting effect.
        int index = cursor;
        callIndex = (index + 53) % 128;
        this.identifier = identifier;
        callIndex = (index + 105) % 128;
    }

    public URL getActionURL() {
        // callIndex ends at (cursor + 121) % 128. This getter never throws.
        int index = cursor;
        callIndex = (index + 93) % 128;
        URL actionUrl = this.actionUrl;
        callIndex = (index + 121) % 128;
        return actionUrl;
    }

    public void setActionURL(URL actionUrl) {
        // cursor ends at (callIndex + 33) % 128. This setter never throws.
        int index = callIndex;
        cursor = (index + 1) % 128;
        this.actionUrl = actionUrl;
        cursor = (index + 33) % 128;
    }

    public String getTitle() {
        // This getter always returns and moves cursor, then callIndex.
        int next = cursor = (callIndex + 91) % 128;
        String title = this.title;
        callIndex = (next + 87) % 128;
        return title;
    }

    public void setTitle(String title) {
        // marker is 0 when cursor is odd. The title is then stored and ArithmeticException
        // follows.
        int step = cursor + 19;
        callIndex = step % 128;
        int marker = step % 2 == 0 ? 0 : 1;
        this.title = title;
        if (marker == 0) {
            throw new ArithmeticException();
        }
    }

    public String getReference() {
        // This getter always returns and updates both counters.
        int next = cursor = (callIndex + 71) % 128;
        String reference = this.reference;
        callIndex = (next + 65) % 128;
        return reference;
    }

    public void setReference(String reference) {
        // This throws NullPointerException after storing when callIndex is even, because index +
        // 73 is then odd. The constructor calls this last, so by then every other field has
        // already been set.
        int index = callIndex;
        cursor = (index + 9) % 128;
        this.reference = reference;
        int step = index + 73;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Builds a new JSONObject on each call. Optional fields are written only when non-null or
     * non-empty. At most one of relatedTransactionId and tid is written. The action URL entry is
     * always present. The payload is read through getPayload, and every other field is read
     * directly.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        if (type != null) {
            // The branch depends on the parity of callIndex + 103. An odd callIndex gives an even
            // step and takes the else branch. The two branches pass different arguments to
            // unscramble.
            int step = callIndex + 103;
            cursor = step % 128;
            Object key;
            if (step % 2 != 0) {
                float minVolume = AudioTrack.getMinVolume();
                int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                Object[] typeKey = new Object[1];
                unscramble(true, 2 << (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1), 4 << pressedStateDuration - 41,
                        "", offsetBefore + 11357, typeKey);
                key = typeKey[0];
            } else {
                float minVolume = AudioTrack.getMinVolume();
                int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                Object[] typeKey = new Object[1];
                unscramble(false, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4, 3 - (pressedStateDuration >> 16),
                        "", offsetBefore + 209, typeKey);
                key = typeKey[0];
            }
            object.put(((String) key).intern(), type.toStringId());
        }
        if (submittedAt != null) {
            float length = PointF.length(0.0F, 0.0F);
            float minVolume = AudioTrack.getMinVolume();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] submittedAtKey = new Object[1];
            unscramble(false, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5,
                    "",
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 204, submittedAtKey);
            // The date goes through DateFormatter.format, the counterpart of the parse call in the
            // constructor.
            object.put(((String) submittedAtKey[0]).intern(), DateFormatter.format(submittedAt));
        }
        if (!TextUtils.isEmpty(relatedTransactionId)) {
            int step = cursor + 43;
            callIndex = step % 128;
            Object key;
            if (step % 2 == 0) {
                int packedPositionType = ExpandableListView.getPackedPositionType(1L);
                float length = PointF.length(1.0F, 0.0F);
                // Java masks int shift distances to five bits, so >>> 71 shifts the thread id
                // right by 7 bits.
                int offset = 13126 / (android.os.Process.myTid() >>> 71);
                Object[] relatedIdKey = new Object[1];
                unscramble(false, packedPositionType + 2, 5 % (length > 2.0F ? 1 : length == 2.0F ? 0 : -1),
                        "", offset, relatedIdKey);
                key = relatedIdKey[0];
            } else {
                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                float length = PointF.length(0.0F, 0.0F);
                int myTid = android.os.Process.myTid();
                Object[] relatedIdKey = new Object[1];
                unscramble(false, 3 - packedPositionType, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3,
                        "", (myTid >> 22) + 204, relatedIdKey);
                key = relatedIdKey[0];
            }
            object.put(((String) key).intern(), relatedTransactionId);
        } else if (!TextUtils.isEmpty(tid)) {
            callIndex = (cursor + 117) % 128;
            int touchSlop = ViewConfiguration.getTouchSlop();
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            int lastIndexOf = TextUtils.lastIndexOf("", '0');
            Object[] tidKey = new Object[1];
            unscramble(false, (touchSlop >> 8) + 3, 3 - offsetAfter, "", 203 - lastIndexOf, tidKey);
            object.put(((String) tidKey[0]).intern(), tid);
            callIndex = (cursor + 121) % 128;
        }
        if (!TextUtils.isEmpty(identifier)) {
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] identifierKey = new Object[1];
            unscramble(true, (maximumDrawingCacheSize >> 24) + 10, packedPositionType + 5,
                    "",
                    203 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), identifierKey);
            object.put(((String) identifierKey[0]).intern(), identifier);
        }
        // The action URL key is built without any condition because this entry is written on every
        // call.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int indexOf = TextUtils.indexOf("", "");
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        Object[] actionUrlKey = new Object[1];
        unscramble(true, 4 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 3 - indexOf,
                "", (keyRepeatTimeout >> 16) + 210, actionUrlKey);
        // A null URL is written as "". Passing the output back through the constructor leaves
        // actionUrl null again, because empty strings are skipped there.
        object.put(((String) actionUrlKey[0]).intern(), actionUrl != null ? actionUrl.toString() : "");
        if (!TextUtils.isEmpty(title)) {
            callIndex = (cursor + 3) % 128;
            int axisFromString = MotionEvent.axisFromString("");
            int myPid = android.os.Process.myPid();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] titleKey = new Object[1];
            unscramble(true, 4 - axisFromString, 5 - (myPid >> 22), "",
                    (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 205, titleKey);
            object.put(((String) titleKey[0]).intern(), title);
        }
        // Both getPayload calls can throw, depending on cursor, and each one advances callIndex.
        if (getPayload() != null) {
            int emptyIndexOf = TextUtils.indexOf("", "");
            int green = Color.green(0);
            byte metaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
            Object[] payloadKey = new Object[1];
            unscramble(false, 7 - emptyIndexOf, green + 5, "", 202 - metaStateMask, payloadKey);
            object.put(((String) payloadKey[0]).intern(), getPayload());
        }
        if (!TextUtils.isEmpty(reference)) {
            // This branch choice follows the same parity pattern as the type key: an odd cursor
            // makes step even and takes the first branch.
            int step = cursor + 57;
            callIndex = step % 128;
            Object key;
            if (step % 2 == 0) {
                // Integer division, so the length argument is the truncated quotient.
                int length = 10 / (ViewConfiguration.getDoubleTapTimeout() + 124);
                int resolveOpacity = Drawable.resolveOpacity(1, 1);
                int lastIndexOf = TextUtils.lastIndexOf("", '4', 0);
                Object[] referenceKey = new Object[1];
                unscramble(true, length, resolveOpacity + 1, "",
                        10829 << lastIndexOf, referenceKey);
                key = referenceKey[0];
            } else {
                int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                Object[] referenceKey = new Object[1];
                unscramble(true, 9 - (doubleTapTimeout >> 16), 1 - resolveOpacity,
                        "", 200 - lastIndexOf, referenceKey);
                key = referenceKey[0];
            }
            object.put(((String) key).intern(), reference);
        }
        // The caller owns the returned object. Fields are not tracked after it is built.
        return object;
    }

    public static ICInteractiveData fromJSON(JSONObject json) {
        // callIndex is updated before the null check, so a null argument still moves the counters.
        int next = (cursor + 25) % 128;
        callIndex = next;
        // A null input gives a null result instead of an empty instance.
        if (json == null) {
            next += 65;
            cursor = next % 128;
            return null;
        }
        return new ICInteractiveData(json);
    }

    /**
     * Subtracted from every character in unscramble. It is set in initMask, which the static
     * initializer calls before any instance can build a key.
     */
    private static int mask;
    /**
     * Static, so it is shared by every instance. A call on one object changes which branch or
     * exception another object's next accessor call meets. It starts at 1 and the static
     * initializer reads that value.
     */
    private static int callIndex = 1;
    private static int cursor;

    // Decodes a scrambled string: shifts each char by offset minus mask, rotates left by rotation, optionally reverses.
    private static void unscramble(boolean reverse, int length, int rotation, String source, int offset, Object[] out) {
        // The loop reads length characters from this array, so source must contain at least length
        // characters.
        char[] charArray = (char[]) (source == null ? source : source.toCharArray());
        // The loop index, current character and rotation live in static fields of
        // StringDecoderState. Holding its lock keeps concurrent calls from advancing each other's
        // index.
        synchronized (com.obfuscation.runtime.StringDecoderState.LOCK) {
            char[] cArr = new char[length];
            com.obfuscation.runtime.StringDecoderState.index = 0;
            while (com.obfuscation.runtime.StringDecoderState.index < length) {
                com.obfuscation.runtime.StringDecoderState.current = charArray[com.obfuscation.runtime.StringDecoderState.index];
                // The char casts wrap modulo 65536. For a character of value 10 with offset 204
                // and mask 97, the result is 10 + 204 - 97 = 117.
                cArr[com.obfuscation.runtime.StringDecoderState.index] = (char) (com.obfuscation.runtime.StringDecoderState.current + offset);
                cArr[com.obfuscation.runtime.StringDecoderState.index] = (char) (cArr[com.obfuscation.runtime.StringDecoderState.index] - mask);
                com.obfuscation.runtime.StringDecoderState.index++;
            }
            // This rotates left by rotation places. For "abcde" with rotation 2, the first two
            // chars go to positions 3 and 4 and the remaining three move to the front, giving
            // "cdeab". A rotation larger than length makes arraycopy throw. A rotation of zero or
            // less leaves the order unchanged.
            if (rotation > 0) {
                com.obfuscation.runtime.StringDecoderState.rotation = rotation;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                System.arraycopy(cArr2, 0, cArr, length - com.obfuscation.runtime.StringDecoderState.rotation, com.obfuscation.runtime.StringDecoderState.rotation);
                System.arraycopy(cArr2, com.obfuscation.runtime.StringDecoderState.rotation, cArr, 0, length - com.obfuscation.runtime.StringDecoderState.rotation);
            }

            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] cArr3 = new char[length];
                com.obfuscation.runtime.StringDecoderState.index = 0;
                while (com.obfuscation.runtime.StringDecoderState.index < length) {
                    cArr3[com.obfuscation.runtime.StringDecoderState.index] = cArr[length - com.obfuscation.runtime.StringDecoderState.index - 1];
                    com.obfuscation.runtime.StringDecoderState.index++;
                }
                cArr = cArr3;
            }
            // The method returns void, so the caller reads the string from out[0] and casts it.
            out[0] = new String(cArr);
        }

    }

    /**
     * This must run before unscramble is used. The static initializer calls it first.
     */
    static void initMask() {
        mask = 97;
    }

    static {
        // Static initializers run in textual order. The field declarations above have already set
        // callIndex to 1, and this call sets mask. The platform calls that follow discard their
        // results.
        initMask();
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getScrollFriction();
        View.combineMeasuredStates(0, 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getScrollBarSize();
        android.os.Process.getThreadPriority(0);
        Color.rgb(0, 0, 0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getScrollFriction();
        View.MeasureSpec.getSize(0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        KeyEvent.normalizeMetaState(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.indexOf("", '0');
        TextUtils.indexOf("", "", 0);
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getScrollBarFadeDuration();
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getTouchSlop();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getScrollBarSize();
        SystemClock.uptimeMillis();
        ViewConfiguration.getMaximumFlingVelocity();
        ExpandableListView.getPackedPositionChild(0L);
        Gravity.getAbsoluteGravity(0, 0);
        android.os.Process.getThreadPriority(0);
        // callIndex is 1 here, so step is 106 and cursor starts at 106. 106 is even, so class
        // loading completes without the exception.
        int step = callIndex + 105;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
