/*
 * Holds one message thread's fields and converts them to and from a JSONObject. fromJSON calls the
 * private JSON constructor, which reads each field under a key that decode or decodeXor builds at
 * runtime; dates go through DateFormatter, and the two enums go through fromStringId. toJSON
 * writes the fields back under keys built the same way. The two decoders read static tables that
 * initTables fills, and they share lock-guarded working state in IndexedDecoderState and
 * XorDecoderState. Most accessors also advance the static counters flowIndex and flowStep modulo
 * 128, and many of them throw depending on the parity of a sum. Results therefore depend on the
 * order of calls across all instances.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.IndexedDecoderState;
import com.decoder.state.XorDecoderState;
import com.galbevel.connect.core.enums.ICThreadStatus;
import com.galbevel.connect.core.enums.ICThreadType;
import com.galbevel.connect.core.internal.util.JsonUtils;
import com.galbevel.connect.core.internal.util.DateFormatter;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ICThread {
    /**
     * Added to charBase in decode to form the first character of every decoded string.
     */
    private static int charOffset;
    /**
     * Added to the start argument in decode to locate the first table entry to read.
     */
    private static int indexOffset;
    /**
     * Byte table read by decode. When it is null, decode reads cipherShorts instead, and an array
     * of length zero makes decode return at once.
     */
    private static byte[] cipherBytes;
    // Control-flow counters updated by the accessors
    private static int flowIndex = 1;
    /**
     * Passed to XorDecoderState.prepareBuffer and multiplied by each position's offset in
     * decodeXor's XOR loop.
     */
    private static long xorKey;
    /**
     * Short table that decode reads in place of cipherBytes, only when cipherBytes is null.
     */
    private static short[] cipherShorts;
    /**
     * Added to decode's length argument. A sum of exactly -1 makes decode read the character count
     * from the table instead.
     */
    private static int lengthOffset;
    /**
     * Second counter beside flowIndex. Every update takes a sum modulo 128, so it stays in 0..127
     * while the sums stay non-negative.
     */
    private static int flowStep;

    static {
        // Runs before anything else in the class, so the offsets, tables and key are set before
        // any decode or decodeXor call.
        initTables();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getWindowTouchSlop();
        View.MeasureSpec.getSize(0);
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getKeyRepeatTimeout();
        AudioTrack.getMinVolume();
        View.MeasureSpec.getSize(0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionChild(0L);
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.indexOf("", '0', 0, 0);
        Color.argb(0, 0, 0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ImageFormat.getBitsPerPixel(0);
        TextUtils.indexOf("", "");
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        KeyEvent.keyCodeFromString("");
        android.os.Process.myPid();
        SystemClock.uptimeMillis();
        TypedValue.complexToFloat(0);
        ViewConfiguration.getEdgeSlop();
        TextUtils.indexOf("", "", 0, 0);
        ExpandableListView.getPackedPositionType(0L);
        View.resolveSizeAndState(0, 0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getScrollDefaultDelay();
        KeyEvent.getMaxKeyCode();
        TextUtils.getOffsetBefore("", 0);
        KeyEvent.getMaxKeyCode();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ViewConfiguration.getScrollFriction();
        // flowIndex starts at 1, so flowStep begins at (1 + 111) % 128 = 112.
        flowStep = (flowIndex + 111) % 128;
    }

    /**
     * type defaults to Conversation and extras to an empty Bundle. The other reference fields stay
     * null and unreadMessageCount stays 0.
     */
    public ICThread() {
        type = ICThreadType.Conversation;
        extras = new Bundle();
    }

    /**
     * The returned value never depends on the counters. With flowStep at 112, as after class
     * loading, 112 + 43 = 155 is odd, so flowIndex becomes 27 and id is returned. An even sum
     * throws NullPointerException instead.
     */
    public String getId() {
        int i = flowStep + 43;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return id;
    }

    /**
     * Private setter, called only from the JSON constructor. The field is written before the
     * marker check, so id has already changed even when the 86 path throws. Example: with flowStep
     * 0, i = 107 is odd, so marker is 21, flowIndex is 107 and flowStep ends at 108.
     */
    private void setId(String id) {
        int i = flowStep + 107;
        int next = i % 128;
        flowIndex = next;
        int marker = i % 2 == 0 ? 86 : 21;
        this.id = id;
        if (marker == 86) {
            throw new NullPointerException();
        }
        next++;
        flowStep = next % 128;
    }

    public String getTitle() {
        int i = flowStep + 89;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return title;
    }

    /**
     * title is stored before either check. An odd i gives marker 53 and throws
     * ArithmeticException. Example: with flowIndex 1, i = 90 is even, so marker is 89 and flowStep
     * is 90; then next = 95 is odd, so flowIndex becomes 95 and no exception is thrown.
     */
    public void setTitle(String title) {
        int i = flowIndex + 89;
        int next = i % 128;
        flowStep = next;
        int marker = i % 2 != 0 ? 53 : 89;
        this.title = title;
        if (marker != 89) {
            throw new ArithmeticException();
        }
        next += 5;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Both checks add an odd constant to the same flowStep, so they pass together only when
     * flowStep is even. Example: 112 gives 185 and then 187, leaving flowIndex at 59 and returning
     * category.
     */
    public String getCategory() {
        int step = flowStep;
        int i = step + 73;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        String category = this.category;
        step += 75;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return category;
    }

    /**
     * category is written before the check. ArithmeticException is thrown when flowIndex + 79 is
     * odd, that is, when flowIndex is even. On success, flowStep ends at (flowIndex + 57) % 128.
     */
    public void setCategory(String category) {
        int index = flowIndex;
        int i = index + 79;
        flowStep = i % 128;
        int marker = i % 2 != 0 ? 48 : 67;
        this.category = category;
        if (marker != 67) {
            throw new ArithmeticException();
        }
        index += 57;
        flowStep = index % 128;
    }

    /**
     * flowStep is set first, and the parity check runs on the new flowStep plus 57. Example: with
     * flowIndex 27, flowStep becomes 70 and next is 127, which is odd, so flowIndex becomes 127
     * and externalId is returned.
     */
    public String getExternalId() {
        int i = flowStep = (flowIndex + 43) % 128;
        String externalId = this.externalId;
        int next = i + 57;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return externalId;
    }

    /**
     * Throws after storing when flowStep + 29 is even. The later check on flowStep + 63 has the
     * same parity, so once the first check passes, the second passes too.
     */
    public void setExternalId(String externalId) {
        int step = flowStep;
        int i = step + 29;
        flowIndex = i % 128;
        int marker = i % 2 == 0 ? 1 : 0;
        this.externalId = externalId;
        if (marker == 1) {
            throw new NullPointerException();
        }
        step += 63;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Has no exception path and only moves both counters. Example: flowStep 112 gives flowIndex 39
     * and then flowStep 96.
     */
    public ICThreadType getType() {
        int i = flowIndex = (flowStep + 55) % 128;
        ICThreadType type = this.type;
        flowStep = (i + 57) % 128;
        return type;
    }

    /**
     * Private and never throws. It moves flowIndex and then flowStep off the old flowStep value.
     */
    private void setType(ICThreadType type) {
        int i = flowIndex = (flowStep + 11) % 128;
        this.type = type;
        flowStep = (i + 25) % 128;
    }

    /**
     * Both writes go to flowIndex, so only (flowStep + 23) % 128 remains. flowStep is left
     * unchanged.
     */
    public Date getCreatedAt() {
        int step = flowStep;
        flowIndex = (step + 27) % 128;
        Date createdAt = this.createdAt;
        flowIndex = (step + 23) % 128;
        return createdAt;
    }

    /**
     * flowStep becomes (flowIndex + 25) % 128. The field is already set when NullPointerException
     * is thrown for an even flowStep + 23.
     */
    private void setCreatedAt(Date createdAt) {
        int i = flowStep = (flowIndex + 25) % 128;
        this.createdAt = createdAt;
        int next = i + 23;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * The parity rule is opposite to getId's: it returns only when flowIndex + 39 is even, which
     * means flowIndex is odd.
     */
    public Date getUpdatedAt() {
        int i = flowIndex + 39;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return this.updatedAt;
    }

    /**
     * Package-private final setter. updatedAt is stored even when an even flowStep + 105 selects
     * marker 9 and throws ArithmeticException.
     */
    final void setUpdatedAt(Date updatedAt) {
        int i = flowStep + 105;
        int next = i % 128;
        flowIndex = next;
        int marker = i % 2 == 0 ? 9 : 67;
        this.updatedAt = updatedAt;
        if (marker != 67) {
            throw new ArithmeticException();
        }
        next += 3;
        flowStep = next % 128;
    }

    /**
     * Returns the stored Bundle reference itself, so later changes by the caller show up in
     * toJSON.
     */
    public Bundle getExtras() {
        int i = flowStep + 1;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return extras;
    }

    /**
     * null is accepted, and toJSON then leaves extras out. The field is stored even when an odd
     * flowIndex + 39 makes it throw.
     */
    public void setExtras(Bundle extras) {
        int i = flowIndex + 39;
        flowStep = i % 128;
        int marker = i % 2 != 0 ? 14 : 56;
        this.extras = extras;
        if (marker == 14) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns status only when flowIndex + 53 is even, which means flowIndex is odd. Otherwise it
     * throws NullPointerException.
     */
    public ICThreadStatus getStatus() {
        int i = flowIndex + 53;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return status;
    }

    /**
     * Package-private setter. An odd flowIndex + 59 gives marker 0 and throws after status has
     * been assigned.
     */
    final void setStatus(ICThreadStatus status) {
        int i = flowIndex + 59;
        flowStep = i % 128;
        int marker = i % 2 != 0 ? 0 : 1;
        this.status = status;
        if (marker == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Throws ArithmeticException when flowStep + 15 is even, that is, when flowStep is odd.
     */
    public int getUnreadMessageCount() {
        int i = flowStep + 15;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return unreadMessageCount;
    }

    /**
     * Both checks share parity, because 55 and 119 are both odd. An even flowStep therefore passes
     * both, and an odd one fails the first after the count is stored.
     */
    private void setUnreadMessageCount(int unreadMessageCount) {
        int step = flowStep;
        int i = step + 55;
        flowIndex = i % 128;
        int marker = i % 2 == 0 ? 22 : 98;
        this.unreadMessageCount = unreadMessageCount;
        if (marker != 98) {
            throw new NullPointerException();
        }
        step += 119;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Has no exception path. Example: flowStep 112 gives flowIndex 115 and then flowStep 14.
     */
    public String getReasonForStatusChange() {
        int i = flowIndex = (flowStep + 3) % 128;
        String reason = reasonForStatusChange;
        flowStep = (i + 27) % 128;
        return reason;
    }

    /**
     * Never throws, and accepts null or empty text, which toJSON then omits.
     */
    public void setReasonForStatusChange(String reasonForStatusChange) {
        int i = flowIndex = (flowStep + 113) % 128;
        this.reasonForStatusChange = reasonForStatusChange;
        flowStep = (i + 41) % 128;
    }

    /**
     * The unique identifier for the message thread.
     */
    private String id;
    /**
     * The title for the message thread.
     */
    private String title;
    /**
     * The category for the message thread.
     */
    private String category;
    /**
     * External id
     */
    private String externalId;
    /**
     * Thread type
     */
    private ICThreadType type;
    /**
     * Bundle of extra parameters.
     */
    private Bundle extras;
    /**
     * Date that this thread was created
     */
    private Date createdAt;
    /**
     * Date that this thread was last modified
     */
    private Date updatedAt;
    /**
     * ICThreadStatus
     */
    private ICThreadStatus status;
    /**
     * Unread message count
     */
    private int unreadMessageCount;

    /**
     * Status change reason
     */
    private String reasonForStatusChange;

    /**
     * Reads the fields in a fixed sequence, decoding each key just before use. Every setter
     * advances the shared counters and may throw, so construction can stop partway depending on
     * counter state. For absent keys, org.json's optString yields an empty string, optInt yields 0
     * and optJSONObject yields null.
     */
    private ICThread(JSONObject jsonObject) {
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        short idShort = (short) Color.argb(0, 0, 0, 0);
        byte idByte = (byte) (-1 - TextUtils.indexOf("", '0'));
        int resolveSize = View.resolveSize(0, 0);
        int indexOf = TextUtils.indexOf("", "", 0);
        Object[] idKey = new Object[1];
        // decode returns its string through the one-element array. Every key is then cast to
        // String and interned before lookup.
        decode(offsetBefore + 128726503, idShort, idByte, 947348777 - resolveSize, indexOf - 72, idKey);
        // optString never returns null, so id is non-null after this call whether or not the key
        // exists.
        this.setId(jsonObject.optString(((String) idKey[0]).intern()));

        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        short titleShort = (short) TextUtils.getOffsetBefore("", 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte titleByte = (byte) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        long titleNanos = SystemClock.elapsedRealtimeNanos();
        Object[] titleKey = new Object[1];
        decode(128726514 + (maximumDrawingCacheSize >> 24), titleShort, titleByte, (scrollBarSize >> 8) + 947348778,
                -68 - (titleNanos < 0L ? -1 : titleNanos == 0L ? 0 : 1), titleKey);
        this.setTitle(jsonObject.optString(((String) titleKey[0]).intern()));

        int blue = Color.blue(0);
        Object[] createdAtKey = new Object[1];
        // Unlike id and title, the createdAt key comes from decodeXor. The seed is Color.blue(0) +
        // 1.
        decodeXor("", blue + 1, createdAtKey);
        // Whatever DateFormatter.parse returns for the optString text is stored directly as
        // createdAt.
        this.setCreatedAt(DateFormatter.parse(jsonObject.optString(((String) createdAtKey[0]).intern())));

        int green = Color.green(0);
        short updatedAtShort = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte updatedAtByte = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int edgeSlop = ViewConfiguration.getEdgeSlop();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] updatedAtKey = new Object[1];
        decode(128726515 - green, updatedAtShort, updatedAtByte, 947348782 - (edgeSlop >> 16),
                -64 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), updatedAtKey);
        this.setUpdatedAt(DateFormatter.parse(jsonObject.optString(((String) updatedAtKey[0]).intern())));

        float length = PointF.length(0.0F, 0.0F);
        Object[] typeKey = new Object[1];
        decodeXor("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1, typeKey);
        // fromStringId maps the optString text to a thread type. This constructor sets no
        // Conversation default of its own.
        this.setType(ICThreadType.fromStringId(jsonObject.optString(((String) typeKey[0]).intern())));

        int deadChar = KeyEvent.getDeadChar(0, 0);
        short externalIdShort = (short) Color.red(0);
        byte externalIdByte = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int myTid = android.os.Process.myTid();
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        Object[] externalIdKey = new Object[1];
        decode(128726499 + deadChar, externalIdShort, externalIdByte, (myTid >> 22) + 947348791,
                -64 - (maximumFlingVelocity >> 16), externalIdKey);
        this.setExternalId(jsonObject.optString(((String) externalIdKey[0]).intern()));

        int size = View.MeasureSpec.getSize(0);
        short categoryShort = (short) TextUtils.indexOf("", "", 0);
        byte categoryByte = (byte) (android.os.Process.myPid() >> 22);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int argb = Color.argb(0, 0, 0, 0);
        Object[] categoryKey = new Object[1];
        decode(128726497 - size, categoryShort, categoryByte, 947348800 - makeMeasureSpec, -66 - argb, categoryKey);
        this.setCategory(jsonObject.optString(((String) categoryKey[0]).intern()));

        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
        Object[] extrasKey = new Object[1];
        decodeXor("", (jumpTapTimeout >> 16) + 1, extrasKey);
        // optJSONObject gives null when the key is missing or does not hold an object, and
        // JsonUtils.toBundle receives that value as is.
        this.setExtras(JsonUtils.toBundle(jsonObject.optJSONObject(((String) extrasKey[0]).intern())));

        int keyCodeFromString = KeyEvent.keyCodeFromString("");
        short statusShort = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        byte statusByte = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int axisFromString = MotionEvent.axisFromString("");
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        Object[] statusKey = new Object[1];
        decode(128726513 - keyCodeFromString, statusShort, statusByte, 947348806 - axisFromString,
                (windowTouchSlop >> 8) - 68, statusKey);
        // The status text goes through ICThreadStatus.fromStringId, mirroring how type is read.
        this.setStatus(ICThreadStatus.fromStringId(jsonObject.optString(((String) statusKey[0]).intern())));

        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        short unreadShort = (short) (AndroidCharacter.getMirror('0') - 48);
        byte unreadByte = (byte) View.MeasureSpec.getSize(0);
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
        int unreadJumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
        Object[] unreadKey = new Object[1];
        decode((fadingEdgeLength >> 16) + 128726515, unreadShort, unreadByte, lastIndexOf + 947348813,
                (unreadJumpTapTimeout >> 16) - 58, unreadKey);
        // optInt yields 0 when the key is absent or not numeric. Negative values pass through, and
        // toJSON later omits them.
        this.setUnreadMessageCount(jsonObject.optInt(((String) unreadKey[0]).intern()));

        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] reasonKey = new Object[1];
        decodeXor("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, reasonKey);
        // This is the last field read, so a setter that throws earlier leaves
        // reasonForStatusChange unset.
        this.setReasonForStatusChange(jsonObject.optString(((String) reasonKey[0]).intern()));
    }

    /**
     * Builds a new JSONObject on every call. TextUtils.isEmpty treats null and empty strings
     * alike, so those strings are skipped. Dates, type and status are skipped when null. For
     * example, a thread from the no-argument constructor yields only the type and
     * unreadMessageCount 0, because its empty extras Bundle is skipped as well.
     */
    public JSONObject toJSON() {
        try {
            JSONObject jsonObject = new JSONObject();

            if (!TextUtils.isEmpty(this.id)) {
                float complexToFloat = TypedValue.complexToFloat(0);
                short s = (short) (ViewConfiguration.getScrollBarSize() >> 8);
                byte b = (byte) Color.argb(0, 0, 0, 0);
                char mirror = AndroidCharacter.getMirror('0');
                char secondMirror = AndroidCharacter.getMirror('0');
                Object[] key = new Object[1];
                decode(128726503 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), s, b,
                        947348729 + mirror, secondMirror - 120, key);
                jsonObject.put(((String) key[0]).intern(), id);
            }

            if (!TextUtils.isEmpty(this.title)) {
                // Counter writes inside these branches change the parity seen by later accessor
                // calls. This makes the output of toJSON affect subsequent getter behaviour.
                flowIndex = (flowStep + 49) % 128;
                int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                float length = PointF.length(0.0F, 0.0F);
                short s = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                byte b = (byte) View.resolveSizeAndState(0, 0, 0);
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                int secondLastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                Object[] key = new Object[1];
                decode((maximumDrawingCacheSize >> 24) + 128726514, s, b, 947348779 + lastIndexOf,
                        secondLastIndexOf - 68, key);
                jsonObject.put(((String) key[0]).intern(), title);
            }

            if (createdAt != null) {
                flowStep = (flowIndex + 99) % 128;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Object[] key = new Object[1];
                decodeXor("", elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1, key);
                // DateFormatter.format turns the stored Date into the string written under the
                // decoded key.
                jsonObject.put(((String) key[0]).intern(), DateFormatter.format(createdAt));
            }

            if (updatedAt != null) {
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                short s = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte b = (byte) (-1 - TextUtils.indexOf("", '0'));
                int lastIndexOf = TextUtils.lastIndexOf("", '0');
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] key = new Object[1];
                decode(128726515 - keyCodeFromString, s, b, lastIndexOf + 947348783,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 65, key);
                jsonObject.put(((String) key[0]).intern(), DateFormatter.format(updatedAt));
            }

            if (type != null) {
                // The parity of flowStep + 117 picks which branch runs. The two branches differ
                // only in the seed passed to decodeXor.
                int i = flowStep + 117;
                flowIndex = i % 128;
                Object typeKey;
                if (i % 2 == 0) {
                    ViewConfiguration.getWindowTouchSlop();
                    Object[] key = new Object[1];
                    decodeXor("", 0, key);
                    typeKey = key[0];
                } else {
                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                    Object[] key = new Object[1];
                    decodeXor("", 1 - (windowTouchSlop >> 8), key);
                    typeKey = key[0];
                }
                // type is written as its string id, the same form the constructor reads back
                // through fromStringId.
                jsonObject.put(((String) typeKey).intern(), type.toStringId());
            }

            if (!TextUtils.isEmpty(this.externalId)) {
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                short s = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                byte b = (byte) Color.green(0);
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                int axisFromString = MotionEvent.axisFromString("");
                Object[] key = new Object[1];
                decode(128726499 - resolveSizeAndState, s, b, 947348791 - (fadingEdgeLength >> 16),
                        -65 - axisFromString, key);
                jsonObject.put(((String) key[0]).intern(), externalId);
            }

            if (!TextUtils.isEmpty(this.category)) {
                flowStep = (flowIndex + 81) % 128;
                int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                short s = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte b = (byte) (-16777216 - Color.rgb(0, 0, 0));
                int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Object[] key = new Object[1];
                decode(128726497 - (windowTouchSlop >> 8), s, b, packedPositionChild + 947348801,
                        -65 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), key);
                jsonObject.put(((String) key[0]).intern(), category);
                flowStep = (flowIndex + 45) % 128;
            }

            if (status != null) {
                int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                short s = (short) View.resolveSize(0, 0);
                byte b = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                Object[] key = new Object[1];
                decode(128726513 - (maximumFlingVelocity >> 16), s, b, 947348807 + normalizeMetaState,
                        (windowTouchSlop >> 8) - 68, key);
                jsonObject.put(((String) key[0]).intern(), status.toStringId());
            }

            Bundle extras = this.extras;
            // Skips null and empty bundles, so no empty nested object is written. JsonUtils.toJson
            // converts the rest.
            if (extras != null && !extras.isEmpty()) {
                int i = -TextUtils.indexOf("", '0', 0, 0);
                Object[] key = new Object[1];
                decodeXor("", i, key);
                jsonObject.put(((String) key[0]).intern(), JsonUtils.toJson(this.extras));
            }

            // The field defaults to 0, so this entry is written unless a negative count was set.
            if (unreadMessageCount >= 0) {
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                short s = (short) TextUtils.getOffsetBefore("", 0);
                byte b = (byte) (TextUtils.indexOf("", '0') + 1);
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                Object[] key = new Object[1];
                decode(keyCodeFromString + 128726515, s, b, (scrollDefaultDelay >> 16) + 947348812,
                        -59 - indexOf, key);
                jsonObject.put(((String) key[0]).intern(), unreadMessageCount);
            }

            if (!TextUtils.isEmpty(this.reasonForStatusChange)) {
                flowStep = (flowIndex + 39) % 128;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                Object[] key = new Object[1];
                decodeXor("", i, key);
                jsonObject.put(((String) key[0]).intern(), reasonForStatusChange);
                flowStep = (flowIndex + 29) % 128;
            }

            return jsonObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null argument returns null only when flowStep + 123 is odd. Example: with flowStep 112 the
     * sum is 235, so flowIndex becomes 107 and null is returned. An even sum throws
     * NullPointerException instead.
     */
    public static ICThread fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            int i = flowStep + 123;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            return null;
        }
        // The constructor's setters may throw, in which case no thread is returned and the
        // counters keep whatever they reached.
        ICThread thread = new ICThread(jsonObject);
        flowStep = (flowIndex + 97) % 128;
        return thread;
    }

    @Override
    public String toString() {
        String result;
        try {
            // Lets the JSONException handler below compile, since toJSON() does not declare it
            if (false) {
                throw (JSONException) null;
            }
            StringBuilder builder = new StringBuilder();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] key = new Object[1];
            decodeXor("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1, key);
            // The result is a decoded prefix followed by the full toJSON text, so it carries every
            // field toJSON would write.
            result = builder.append(((String) key[0]).intern()).append(toJSON().toString()).toString();
        } catch (JSONException e) {
            // Reached when toJSON's sneakily rethrown JSONException surfaces here. The trace is
            // printed and a separately decoded fallback string is returned in place of the JSON
            // text.
            e.printStackTrace();
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
            Object[] key = new Object[1];
            decodeXor("", (jumpTapTimeout >> 16) + 1, key);
            return ((String) key[0]).intern();
        }
        // Only the successful path advances flowIndex. The fallback return leaves the counters
        // untouched.
        flowIndex = (flowStep + 111) % 128;
        return result;
    }

    /**
     * Decodes an obfuscated string from the cipher tables and stores it in out[0].
     */
    private static void decode(int charBase, short shift, byte mask, int start, int length, Object[] out) {
        // Only a present but empty table takes this early return. A null cipherBytes falls
        // through, and the loop then reads cipherShorts.
        if (cipherBytes != null && cipherBytes.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        String result;
        // The working values live in static fields of IndexedDecoderState, so the lock keeps
        // concurrent decodes from overwriting each other's index, previous and count.
        synchronized (IndexedDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthOffset = ICThread.lengthOffset;
            int charCount = length + lengthOffset;
            int lengthFromTable;
            // With lengthOffset at 74, a length of -75 sums to -1 and selects the table lookup.
            // Any other sum is used directly as the character count.
            if (charCount == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] cipherBytes = ICThread.cipherBytes;
                if (cipherBytes != null) {
                    // The count is read from the entry at indexOffset + start, and lengthFromTable
                    // then shifts the starting read index by one.
                    charCount = (byte) (cipherBytes[indexOffset + start] + lengthOffset);
                } else {
                    charCount = (short) (cipherShorts[indexOffset + start] + lengthOffset);
                }
            }
            // A zero or negative count skips the loop, and the empty builder becomes the result.
            if (charCount > 0) {
                // The index starts at the last entry for this string and is decremented on each
                // read, so the table is consumed in reverse order.
                IndexedDecoderState.index = start + charCount - 2 + indexOffset + lengthFromTable;
                // The first character is not taken from the table. It is charBase plus charOffset,
                // narrowed to a char.
                IndexedDecoderState.current = (char) (charBase + charOffset);
                builder.append(IndexedDecoderState.current);
                IndexedDecoderState.previous = IndexedDecoderState.current;
                IndexedDecoderState.count = 1;
                while (IndexedDecoderState.count < charCount) {
                    byte[] cipherBytes = ICThread.cipherBytes;
                    if (cipherBytes != null) {
                        byte value = cipherBytes[IndexedDecoderState.index--];
                        // Each later character is the previous one plus ((entry + shift) ^ mask).
                        // Every character therefore depends on all the characters before it, and
                        // one wrong entry shifts the rest.
                        IndexedDecoderState.current = (char) (IndexedDecoderState.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = cipherShorts[IndexedDecoderState.index--];
                        IndexedDecoderState.current = (char) (IndexedDecoderState.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(IndexedDecoderState.current);
                    IndexedDecoderState.previous = IndexedDecoderState.current;
                    IndexedDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        // result is a local String, so it is stored in out[0] after the lock has been released.
        out[0] = result;
    }

    /**
     * Decodes an XOR-obfuscated string and stores it in out[0].
     */
    private static void decodeXor(String encoded, int seed, Object[] out) {
        if (encoded == null || encoded.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        // From here on, encoded is non-null and non-empty, and its characters are handed to
        // prepareBuffer together with xorKey and the seed.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock) {
            char[] buffer = XorDecoderState.prepareBuffer(xorKey, chars, seed);
            // The first four buffer positions act as key material. The loop transforms only
            // positions 4 onward.
            XorDecoderState.index = 4;
            while (XorDecoderState.index < buffer.length) {
                XorDecoderState.offset = XorDecoderState.index - 4;
                // Each position is XORed with buffer[index % 4] and with (index - 4) * xorKey,
                // then narrowed to char. Example: position 5 uses buffer[1] and 1 * xorKey.
                buffer[XorDecoderState.index] = (char) (int) (buffer[XorDecoderState.index]
                        ^ buffer[XorDecoderState.index % 4]
                        ^ XorDecoderState.offset * xorKey);
                XorDecoderState.index++;
            }
            // The result keeps only the positions after the four key characters.
            result = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = result;
    }

    /**
     * Package-private static method, called from the static initializer. It assigns the offsets,
     * cipherBytes and xorKey; calling it again reassigns the same values and leaves cipherShorts
     * unchanged.
     */
    static void initTables() {
        charOffset = -128726398;
        cipherBytes = new byte[]{};
        indexOffset = -947348777;
        lengthOffset = 74;
        xorKey = 1774427412006053559L;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed. The
        // method never returns normally, so the throw before the call in toJSON exists only to
        // satisfy the compiler.
        throw (T) thrown;
    }
}
