/*
 * Models one message exchanged with the messaging backend and converts it to and from JSON. The
 * private constructor, reached through fromJSON, reads each field from a JSONObject; toJSON writes
 * the fields back and toString wraps that output. None of the JSON key names or fixed comparison
 * values appear as literals; each one is rebuilt at runtime by decode or decodeChars from static
 * tables that the static initializer fills through initKeys. Message status is derived from the
 * submitted, delivered and read timestamps by updateStatus, which the timestamp setters call, so
 * the order in which those setters run decides the final status.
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.ByteDecoderState;
import com.decoder.state.CharDecoderState;
import com.galbevel.connect.core.enums.ICMessageChannel;
import com.galbevel.connect.core.enums.ICMessageStatus;
import com.galbevel.connect.core.enums.ICMessageType;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.util.JsonUtils;
import com.galbevel.connect.core.internal.util.DateFormatter;
import com.galbevel.connect.core.internal.util.TextChecks;
import com.galbevel.connect.core.internal.util.UserSession;

import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several setters are public, while the rest are package-private (final) or private. This lets the
 * JSON constructor and this package fill fields that outside callers can only read through the
 * ICMessageData getters.
 */
public class ICMessage implements ICMessageData {
    private String id;
    private ICMessageChannel channel;
    private String category;
    private String subject;
    private String message;
    private String userId;
    private String transactionId;
    private String relatedTransactionId;
    /**
     * The JSON constructor does not chain to the no-argument constructor, so a parsed message
     * starts from these field initializers until setType, setOutgoing and setStatus replace them.
     */
    private ICMessageType type = ICMessageType.Message;
    private boolean enabled;
    /**
     * A locally created message counts as outgoing. Parsing always overwrites this, either from
     * the explicit flag in the JSON or, when that flag is absent, from the Republish rule.
     */
    private boolean outgoing = true;
    /**
     * This stays null when parsing finds no attachment array or an empty one. toJSON skips both a
     * null array and an empty array.
     */
    private ICAttachment[] attachments;
    private Bundle extras;
    private Bundle customTags;
    private Date createdAt;
    private Date submittedAt;
    /**
     * Together with submittedAt and readAt, this drives status through updateStatus: a read time
     * outranks a delivered time, which outranks a submitted time.
     */
    private Date deliveredAt;
    private Date readAt;
    /**
     * Starts as None. updateStatus leaves it untouched when no timestamp is set and the type is
     * not ReadReceipt, so a status set explicitly survives only in that case.
     */
    private ICMessageStatus status = ICMessageStatus.None;
    private ICInAppNotificationDisplay inAppNotificationDisplay;
    private String title;
    /**
     * This is 0 for a message built with the public constructor. toJSON writes it only when it is
     * positive, and parsing falls back to 3 when the key is missing. A message with priority 0
     * therefore comes back from a JSON round trip with priority 3.
     */
    private int priority;
    private String label;
    private String reference;
    private ICQuickReplyData quickReplyData;
    private ICThread thread;
    private ICInteractiveData interactiveData;

    // Tables and offsets used to decode the string constants of this class.
    private static int keyOffset;
    /**
     * decode adds this to its charOffset argument to form the first character of every string it
     * returns.
     */
    private static int charBase;
    /**
     * decode adds this to its lengthCode argument. A sum of -1 means the length must be read from
     * the key table instead of taken from the arguments.
     */
    private static int lengthBias;
    /**
     * This is the table decode reads by default. Entries are indexed from keyOffset plus the
     * caller's index.
     */
    private static byte[] byteKey;
    /**
     * decode reads this table only when byteKey is null, with the same indexing but with short
     * arithmetic.
     */
    private static short[] shortKey;
    /**
     * decodeChars looks up every output character in this table.
     */
    private static char[] charTable;
    /**
     * decodeChars subtracts this from each character it looks up in charTable.
     */
    private static int charShift;
    /**
     * Together with useCharInput, this selects the decodeChars branch. The byte-input check comes
     * first, so it wins when both flags are true.
     */
    private static boolean useByteInput;
    private static boolean useCharInput;

    /**
     * Stamps the creation time from the current clock, assigns a fresh transaction id from
     * generateId and takes the user id from UserSession. It sets no submitted time, so the status
     * stays None until a timestamp setter runs.
     */
    public ICMessage() {
        setCreatedAt(new Date());
        setTransactionId(generateId());
        setUserId(UserSession.getUserId());
    }

    @SuppressWarnings("PointlessArithmeticExpression")
    private ICMessage(JSONObject json) {
        // Each platform call here only feeds an argument of decode. The five arguments together
        // select which stored constant is rebuilt into idKey[0], so changing any of these
        // expressions changes the key that is looked up.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] idKey = new Object[1];
        decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 521988756,
                (short) (122 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                (byte) (ExpandableListView.getPackedPositionChild(0L) + 106),
                (android.os.Process.myTid() >> 22) - 1310160634,
                (ViewConfiguration.getFadingEdgeLength() >> 16) - 90, idKey);
        // optString returns an empty string rather than null when the key is missing, so a JSON
        // object without this key leaves the id set to an empty string. intern() returns the
        // pooled instance of the decoded key.
        String id_ = json.optString(((String) idKey[0]).intern());
        this.setId(id_);

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] categoryKey = new Object[1];
        decode((ViewConfiguration.getJumpTapTimeout() >> 16) - 521988753,
                (short) (43 - TextUtils.indexOf("", "", 0, 0)),
                (byte) (-105 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                TextUtils.indexOf("", "") - 1310160630, -87 - TextUtils.getOffsetBefore("", 0), categoryKey);
        String category_ = json.optString(((String) categoryKey[0]).intern());
        this.setCategory(category_);

        Object[] channelKey = new Object[1];
        decodeChars(null, null, 126 - MotionEvent.axisFromString(""), "", channelKey);
        String channelStr = json.optString(((String) channelKey[0]).intern());
        // The raw value is mapped through ICMessageChannel.fromStringId. If the parsed type turns
        // out to be MessageNotification, the channel chosen here is overwritten further down.
        ICMessageChannel channel = ICMessageChannel.fromStringId(channelStr);
        this.setChannel(channel);

        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] subjectKey = new Object[1];
        decode(-521988752 - TextUtils.indexOf("", "", 0),
                (short) (41 - ExpandableListView.getPackedPositionType(0L)),
                (byte) (121 - Color.green(0)), -1310160623 - View.getDefaultSize(0, 0),
                -88 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), subjectKey);
        String subject_ = json.optString(((String) subjectKey[0]).intern());
        this.setSubject(subject_);

        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] messageKey = new Object[1];
        decode(-521988742 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (short) (-7 - TextUtils.getOffsetAfter("", 0)),
                (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 95),
                KeyEvent.normalizeMetaState(0) - 1310160616, Gravity.getAbsoluteGravity(0, 0) - 88, messageKey);
        String message_ = json.optString(((String) messageKey[0]).intern());
        this.setMessage(message_);

        Object[] priorityKey = new Object[1];
        decodeChars(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", priorityKey);
        // optInt returns the fallback 3 when the key is missing or its value cannot be read as a
        // number.
        int priority_ = json.optInt(((String) priorityKey[0]).intern(), 3);
        this.setPriority(priority_);

        Object[] referenceKey = new Object[1];
        decode(Color.blue(0) - 521988775, (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35),
                (byte) (51 - (ViewConfiguration.getEdgeSlop() >> 16)),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1310160610,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 85, referenceKey);
        String reference_ = json.optString(((String) referenceKey[0]).intern());
        this.setReference(reference_);

        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] transactionIdKey = new Object[1];
        decode(-521988736 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (short) ((threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 59),
                (byte) (TextUtils.getCapsMode("", 0, 0) + 92), -1310160601 - Color.blue(0),
                (ViewConfiguration.getJumpTapTimeout() >> 16) - 92, transactionIdKey);
        String transactionId_ = json.optString(((String) transactionIdKey[0]).intern());
        // Unlike the public constructor, this path generates no transaction id. A JSON object
        // without the key leaves an empty string here.
        this.setTransactionId(transactionId_);

        Object[] idsKey = new Object[1];
        decodeChars(null, null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", idsKey);
        // parseIds runs after id and subject are set, so a well-formed three-part value replaces
        // both. The user id it may set is replaced again by the later setUserId call, which runs
        // unconditionally and stores an empty string when its own key is absent.
        this.parseIds(json.optString(((String) idsKey[0]).intern()));

        Object[] relatedTransactionIdKey = new Object[1];
        decodeChars(null, null, 127 - TextUtils.indexOf("", "", 0), "", relatedTransactionIdKey);
        String relatedTransactionId_ = json.optString(((String) relatedTransactionIdKey[0]).intern());
        this.setRelatedTransactionId(relatedTransactionId_);

        // The type must be known before outgoing is decided, because the fallback for outgoing
        // depends on whether the type is Republish.
        ICMessageType type = ICMessage.parseType(json);

        long elapsedRealtime = SystemClock.elapsedRealtime();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] outgoingFlagKey = new Object[1];
        decode(-521988740 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (short) (-113 - (byte) KeyEvent.getModifierMetaStateMask()),
                (byte) (80 - (ViewConfiguration.getTouchSlop() >> 8)),
                -1310160599 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                ExpandableListView.getPackedPositionType(0L) - 87, outgoingFlagKey);

        boolean outgoing_;

        // The presence test and the read use separately decoded keys. When the test passes,
        // optBoolean yields false for a value it cannot read as a boolean.
        if (json.has(((String) outgoingFlagKey[0]).intern())) {
            Object[] outgoingKey = new Object[1];
            decode(TextUtils.getCapsMode("", 0, 0) - 521988741,
                    (short) (-112 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 80),
                    -1310160600 - ImageFormat.getBitsPerPixel(0), -87 - View.resolveSize(0, 0), outgoingKey);
            outgoing_ = json.optBoolean(((String) outgoingKey[0]).intern());
        } else {
            // Without the explicit flag, only a Republish message is treated as outgoing. Every
            // other parsed type becomes incoming, overriding the field default of true.
            outgoing_ = type == ICMessageType.Republish;
        }

        this.setOutgoing(outgoing_);

        // A MessageNotification always ends up on the AppMessaging channel, whatever the channel
        // key held.
        if (type == ICMessageType.MessageNotification) {
            this.setChannel(ICMessageChannel.AppMessaging);
        }

        // This must run before setSubmittedAt, setDeliveredAt and setReadAt. Each of those calls
        // updateStatus, which marks a ReadReceipt as Read even when no read time exists.
        this.setType(type);

        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] threadKey = new Object[1];
        decode(-521988736 - Color.green(0), (short) (TextUtils.indexOf("", "") + 9),
                (byte) ((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) - 86),
                -1310160592 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (android.os.Process.myTid() >> 22) - 89, threadKey);
        // optJSONObject returns null when the key is missing or its value is not an object, and
        // that null is passed to ICThread.fromJSON unchanged.
        ICThread thread = ICThread.fromJSON(json.optJSONObject(((String) threadKey[0]).intern()));
        this.setThread(thread);

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] createdKey = new Object[1];
        decodeChars(null, null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, "", createdKey);
        String createdStr = json.optString(((String) createdKey[0]).intern());
        // Two keys are tried for the first date: the alternate key is read only when the first
        // yields an empty string.
        if (TextUtils.isEmpty(createdStr)) {
            Object[] alternateCreatedKey = new Object[1];
            decodeChars(null, null, TextUtils.lastIndexOf("", '0', 0) + 128, "", alternateCreatedKey);
            createdStr = json.optString(((String) alternateCreatedKey[0]).intern());
        }
        // The first date that parses becomes both submittedAt and createdAt. A third key is
        // consulted only when that parse returns null, and it sets createdAt alone. For example,
        // JSON holding a date only under the third key gives a createdAt but a null submittedAt,
        // so that date never marks the message as Sent.
        Date submitted = DateFormatter.parse(createdStr);
        Date created;
        if (submitted != null) {
            created = submitted;
        } else {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] fallbackCreatedKey = new Object[1];
            decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 521988754,
                    (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 44),
                    (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 6),
                    -1310160587 - TextUtils.indexOf("", "", 0, 0),
                    ExpandableListView.getPackedPositionChild(0L) - 84, fallbackCreatedKey);
            created = DateFormatter.parse(json.optString(((String) fallbackCreatedKey[0]).intern()));
        }
        // setCreatedAt leaves status alone. setSubmittedAt then calls updateStatus, so a parsed
        // submit time marks the message Sent unless a read or delivered time set later raises it.
        this.setCreatedAt(created);
        this.setSubmittedAt(submitted);

        float pointLength = PointF.length(0.0F, 0.0F);
        float deliveredComplex = TypedValue.complexToFloat(0);
        Object[] deliveredKey = new Object[1];
        decode(-521988752 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                (short) (40 - TextUtils.indexOf("", "")), (byte) (View.getDefaultSize(0, 0) + 89),
                AndroidCharacter.getMirror('0') - 1310160626,
                (deliveredComplex > 0.0F ? 1 : deliveredComplex == 0.0F ? 0 : -1) - 83, deliveredKey);
        String deliveredStr = json.optString(((String) deliveredKey[0]).intern());
        // Each of the delivered and read setters recomputes status. Because they run after
        // setSubmittedAt, the last call sees all three timestamps and settles the status from
        // them.
        Date deliveredAt = DateFormatter.parse(deliveredStr);
        this.setDeliveredAt(deliveredAt);

        float readFriction = ViewConfiguration.getScrollFriction();
        Object[] readKey = new Object[1];
        decode(-521988738 - KeyEvent.normalizeMetaState(0), (short) (TextUtils.getCapsMode("", 0, 0) - 11),
                (byte) (TextUtils.getOffsetBefore("", 0) - 116),
                -1310160567 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                -87 - (readFriction > 0.0F ? 1 : readFriction == 0.0F ? 0 : -1), readKey);
        String readStr = json.optString(((String) readKey[0]).intern());
        Date readAt = DateFormatter.parse(readStr);
        this.setReadAt(readAt);

        Object[] userIdKey = new Object[1];
        decode(TextUtils.getOffsetAfter("", 0) - 521988735, (short) (TextUtils.getOffsetBefore("", 0) - 63),
                (byte) (71 - ExpandableListView.getPackedPositionType(0L)),
                -1310160561 - Drawable.resolveOpacity(0, 0), AndroidCharacter.getMirror('0') - 137, userIdKey);
        String userId_ = json.optString(((String) userIdKey[0]).intern());
        // This runs after parseIds and always overwrites the user id, with an empty string if the
        // key is absent.
        this.setUserId(userId_);

        Object[] enabledKey = new Object[1];
        decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 521988740,
                (short) View.MeasureSpec.makeMeasureSpec(0, 0),
                (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 112),
                TextUtils.indexOf("", "") - 1310160556,
                (ViewConfiguration.getPressedStateDuration() >> 16) - 83, enabledKey);
        // Only the exact value 1 enables the message. The values 0 and 2, a missing key and a
        // non-numeric value all give false.
        boolean enabled = json.optInt(((String) enabledKey[0]).intern(), 0) == 1;
        this.setEnabled(enabled);

        Object[] attachmentsKey = new Object[1];
        decode(-521988743 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (short) (TextUtils.getOffsetBefore("", 0) + 124), (byte) (Drawable.resolveOpacity(0, 0) - 39),
                -1310160545 - (KeyEvent.getMaxKeyCode() >> 16), -90 - KeyEvent.getDeadChar(0, 0), attachmentsKey);
        JSONArray jsonAttachments = json.optJSONArray(((String) attachmentsKey[0]).intern());
        // Attachments are set only for a non-empty array. An empty array leaves the field null,
        // which matches what toJSON skips.
        if (jsonAttachments != null) {
            int attachmentCount = jsonAttachments.length();
            if (attachmentCount > 0) {
                ICAttachment[] attachments = new ICAttachment[attachmentCount];
                for (int i = 0; i < attachmentCount; i++) {
                    // optJSONObject yields null for an entry that is not an object. That null
                    // still goes to ICAttachment.fromJSON, and whatever it returns keeps its
                    // position, so the array length always equals the JSON array length.
                    attachments[i] = ICAttachment.fromJSON(jsonAttachments.optJSONObject(i));
                }
                this.setAttachments(attachments);
            }
        }

        long extrasThreadTime = SystemClock.currentThreadTimeMillis();
        Object[] extrasKey = new Object[1];
        decode(TextUtils.indexOf("", '0') - 521988750, (short) (KeyEvent.keyCodeFromString("") - 59),
                (byte) ((extrasThreadTime < -1L ? -1 : extrasThreadTime == -1L ? 0 : 1) + 109),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1310160541,
                -90 - TextUtils.indexOf("", '0', 0), extrasKey);
        JSONObject jsonExtras = json.optJSONObject(((String) extrasKey[0]).intern());
        if (jsonExtras != null) {
            // The extras object becomes a Bundle. A nested bundle is moved out into customTags,
            // and a separately decoded key is removed from the extras bundle before the bundle is
            // stored.
            Bundle extras = JsonUtils.toBundle(jsonExtras);

            Object[] customTagsKey = new Object[1];
            decodeChars(null, null, 127 - KeyEvent.normalizeMetaState(0), "", customTagsKey);
            Bundle customTags = extras.getBundle(((String) customTagsKey[0]).intern());
            if (customTags != null) {
                Object[] removedTagsKey = new Object[1];
                decodeChars(null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), "", removedTagsKey);
                extras.remove(((String) removedTagsKey[0]).intern());
                // Custom tags are set only when that nested bundle exists. toJSON nests them back
                // inside the extras object it writes.
                this.setCustomTags(customTags);
            }

            this.setExtras(extras);

            float labelComplex = TypedValue.complexToFloat(0);
            Object[] labelKey = new Object[1];
            decodeChars(null, null, 127 - (labelComplex > 0.0F ? 1 : labelComplex == 0.0F ? 0 : -1), "", labelKey);
            // The label is read from the raw JSON extras object rather than from the converted
            // bundle, so the removal above does not affect it.
            String label = jsonExtras.optString(((String) labelKey[0]).intern());
            this.setLabel(label);
        }

        Object[] statusFlagKey = new Object[1];
        decodeChars(null, null, View.resolveSize(0, 0) + 127, "", statusFlagKey);
        if (json.has(((String) statusFlagKey[0]).intern())) {
            Object[] statusKey = new Object[1];
            decodeChars(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16), "", statusKey);
            // The status is read only when its presence key exists. A missing or non-numeric value
            // falls back to the integer of None before fromInt maps it back to an enum.
            int status_ = json.optInt(((String) statusKey[0]).intern(), ICMessageStatus.None.getInt());
            this.setStatus(ICMessageStatus.fromInt(status_));
        }

        // This re-derives status after the explicit value is applied, so the timestamps or a
        // ReadReceipt type take precedence. For example, JSON with an explicit Delivered status
        // and a read time ends as Read. An explicit status survives only when no timestamp is set
        // and the type is not ReadReceipt.
        this.updateStatus();

        Object[] displayFlagKey = new Object[1];
        decode(-521988748 - TextUtils.indexOf("", '0', 0, 0), (short) (-41 - View.resolveSize(0, 0)),
                (byte) (Color.green(0) - 30), -1310160536 - TextUtils.indexOf("", ""),
                ExpandableListView.getPackedPositionChild(0L) - 82, displayFlagKey);
        if (json.has(((String) displayFlagKey[0]).intern())) {
            Object[] displayKey = new Object[1];
            decode(-521988747 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (short) (-42 - android.os.Process.getGidForName("")),
                    (byte) (-31 - ExpandableListView.getPackedPositionChild(0L)),
                    -1310160536 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 83, displayKey);
            // When the presence key exists but the value is not an object, fromJSON receives null.
            this.setInAppNotificationDisplay(
                    ICInAppNotificationDisplay.fromJSON(json.optJSONObject(((String) displayKey[0]).intern())));
        }

        Object[] interactiveFlagKey = new Object[1];
        decode(View.resolveSize(0, 0) - 521988747, (short) (Color.red(0) + 95),
                (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 29),
                -1310160525 - TextUtils.getOffsetAfter("", 0), -16777296 - Color.rgb(0, 0, 0), interactiveFlagKey);
        if (json.has(((String) interactiveFlagKey[0]).intern())) {
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            long displayTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] interactiveKey = new Object[1];
            decode((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) - 521988747,
                    (short) (95 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                    (byte) (-29 - Gravity.getAbsoluteGravity(0, 0)),
                    -1310160525 - (ViewConfiguration.getTouchSlop() >> 8),
                    -79 - (displayTimeout < 0L ? -1 : displayTimeout == 0L ? 0 : 1), interactiveKey);
            // As with the display data, a non-object value reaches ICInteractiveData.fromJSON as
            // null.
            this.setInteractiveData(
                    ICInteractiveData.fromJSON(json.optJSONObject(((String) interactiveKey[0]).intern())));
        }

        Object[] quickReplyFlagKey = new Object[1];
        decodeChars(null, null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, "", quickReplyFlagKey);
        if (json.has(((String) quickReplyFlagKey[0]).intern())) {
            Object[] quickReplyKey = new Object[1];
            decodeChars(null, null, Color.blue(0) + 127, "", quickReplyKey);
            // As with the display data, a non-object value reaches ICQuickReplyData.fromJSON as
            // null.
            this.setQuickReplyData(
                    ICQuickReplyData.fromJSON(json.optJSONObject(((String) quickReplyKey[0]).intern())));
        }
    }

    final String getId() {
        return this.id;
    }

    final void setId(String id) {
        this.id = id;
    }

    @Override
    public ICMessageChannel getChannel() {
        return channel;
    }

    final void setChannel(ICMessageChannel channel) {
        this.channel = channel;
    }

    @Override
    public String getCategory() {
        return category;
    }

    private void setCategory(String category) {
        this.category = category;
    }

    @Override
    public Bundle getCustomTags() {
        return customTags;
    }

    public void setCustomTags(Bundle customTags) {
        this.customTags = customTags;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    private void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    final String getSubject() {
        return subject;
    }

    final void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ICAttachment[] getAttachments() {
        return attachments;
    }

    public void setAttachments(ICAttachment[] attachments) {
        this.attachments = attachments;
    }

    @Override
    public ICQuickReplyData getQuickReplyData() {
        return quickReplyData;
    }

    private void setQuickReplyData(ICQuickReplyData quickReplyData) {
        this.quickReplyData = quickReplyData;
    }

    public String getTitle() {
        return title;
    }

    final void setTitle(String title) {
        this.title = title;
    }

    @Deprecated
    public ICMediaFile[] getMedia() {
        // instanceof tests the runtime type of the array itself, not its elements. An
        // ICAttachment[] whose elements are all ICMediaFile still returns null; only an array
        // created as ICMediaFile[], such as one passed to setMedia, is returned.
        return (this.attachments instanceof ICMediaFile[]) ? (ICMediaFile[]) this.attachments : null;
    }

    @Deprecated
    public void setMedia(ICMediaFile[] media) {
        // The array is stored as the attachments field itself, so getAttachments and toJSON see
        // exactly this array.
        this.attachments = media;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    final void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String getReference() {
        return reference;
    }

    private void setReference(String reference) {
        this.reference = reference;
    }

    @Override
    public ICMessageStatus getStatus() {
        return status;
    }

    public void setStatus(ICMessageStatus status) {
        this.status = status;
    }

    @Override
    public String getTransactionId() {
        return this.transactionId;
    }

    final void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public ICMessageType getType() {
        return type;
    }

    final void setType(ICMessageType type) {
        this.type = type;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    final void setUserId(String userId) {
        this.userId = userId;
    }

    final boolean isEnabled() {
        return this.enabled;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public ICThread getThread() {
        return thread;
    }

    public void setThread(ICThread thread) {
        this.thread = thread;
    }

    @Override
    public Date getDeliveredAt() {
        return deliveredAt;
    }

    public void setDeliveredAt(Date deliveredAt) {
        this.deliveredAt = deliveredAt;
        // Every timestamp setter recomputes status. For example, clearing readAt while deliveredAt
        // is set drops the status from Read to Delivered, but clearing it when no timestamp
        // remains leaves the status at Read, because updateStatus changes nothing in that case.
        updateStatus();
    }

    @Override
    public Date getSubmittedAt() {
        return submittedAt;
    }

    final void setSubmittedAt(Date submittedAt) {
        this.submittedAt = submittedAt;
        updateStatus();
    }

    @Override
    public Date getReadAt() {
        return readAt;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
        updateStatus();
    }

    @Override
    public boolean isOutgoing() {
        return this.outgoing;
    }

    final void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }

    @Override
    public ICInAppNotificationDisplay getInAppNotificationDisplay() {
        return inAppNotificationDisplay;
    }

    final void setInAppNotificationDisplay(ICInAppNotificationDisplay inAppNotificationDisplay) {
        this.inAppNotificationDisplay = inAppNotificationDisplay;
    }

    final String getLabel() {
        return label;
    }

    final void setLabel(String label) {
        this.label = label;
    }

    // What the messaging receiver reads from a push's extras beside the message itself.
    private String senderId;
    private int resultCode;
    private String callbackExtra;
    private String ignoreInAppNotification;
    private String senderAppId;
    private String senderClientKey;
    private String channelId;

    final void updateSenderId(String senderId) {
        this.senderId = senderId;
    }

    final void updateResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    final void updateCallbackExtra(String callbackExtra) {
        this.callbackExtra = callbackExtra;
    }

    final void updateIgnoreInAppNotification(String ignoreInAppNotification) {
        this.ignoreInAppNotification = ignoreInAppNotification;
    }

    final String getSenderAppId() {
        return senderAppId;
    }

    final String getSenderClientKey() {
        return senderClientKey;
    }

    final String getChannelId() {
        return channelId;
    }

    @Override
    public String getRelatedTransactionId() {
        return relatedTransactionId;
    }

    public void setRelatedTransactionId(String id) {
        this.relatedTransactionId = id;
    }

    @Override
    public ICInteractiveData getInteractiveData() {
        return interactiveData;
    }

    public void setInteractiveData(ICInteractiveData interactiveData) {
        this.interactiveData = interactiveData;
    }

    @SuppressWarnings("PointlessArithmeticExpression")
    public JSONObject toJSON() {
        try {
            JSONObject obj = new JSONObject();

            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] idKey = new Object[1];
            decode(-521988755 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (short) (122 - ExpandableListView.getPackedPositionType(0L)),
                    (byte) (104 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    -1310160633 + MotionEvent.axisFromString(""),
                    -89 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), idKey);
            // JSONObject.put with a null value removes the mapping, so a null id, subject or
            // message is simply absent from the output.
            obj.put(((String) idKey[0]).intern(), this.id);

            Object[] subjectKey = new Object[1];
            decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 521988752,
                    (short) (TextUtils.getTrimmedLength("") + 41),
                    (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 121),
                    Gravity.getAbsoluteGravity(0, 0) - 1310160623,
                    -87 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), subjectKey);
            obj.put(((String) subjectKey[0]).intern(), this.subject);

            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] messageKey = new Object[1];
            decode(-521988743 - Color.argb(0, 0, 0, 0), (short) (KeyEvent.keyCodeFromString("") - 7),
                    (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 94),
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1310160616,
                    (ViewConfiguration.getTapTimeout() >> 16) - 88, messageKey);
            obj.put(((String) messageKey[0]).intern(), this.message);

            // The null checks on userId and transactionId let an empty string be written.
            // relatedTransactionId, by contrast, is skipped when it is empty as well as when it is
            // null.
            if (this.userId != null) {
                Object[] userIdKey = new Object[1];
                decode(Color.alpha(0) - 521988735, (short) (Color.green(0) - 63),
                        (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 71),
                        -1310160561 - KeyEvent.getDeadChar(0, 0), TextUtils.getOffsetAfter("", 0) - 89, userIdKey);
                obj.put(((String) userIdKey[0]).intern(), this.userId);
            }

            if (this.transactionId != null) {
                long transactionNanos = SystemClock.elapsedRealtimeNanos();
                Object[] transactionIdKey = new Object[1];
                decode(-521988735 - (transactionNanos < 0L ? -1 : transactionNanos == 0L ? 0 : 1),
                        (short) (Color.green(0) + 60),
                        (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 92),
                        -1310160601 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        Drawable.resolveOpacity(0, 0) - 92, transactionIdKey);
                obj.put(((String) transactionIdKey[0]).intern(), this.transactionId);
            }

            if (!TextUtils.isEmpty(this.relatedTransactionId)) {
                Object[] relatedKey = new Object[1];
                decodeChars(null, null, MotionEvent.axisFromString("") + 128, "", relatedKey);
                obj.put(((String) relatedKey[0]).intern(), this.relatedTransactionId);
            }

            if (this.type != null) {
                Object[] typeKey = new Object[1];
                decodeChars(null, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, "", typeKey);
                // The type is stored as the enum object itself, whereas the channel is converted
                // through toStringId before it is stored.
                obj.put(((String) typeKey[0]).intern(), this.type);
            }

            if (this.channel != null) {
                Object[] channelKey = new Object[1];
                decodeChars(null, null, 127 - KeyEvent.keyCodeFromString(""), "", channelKey);
                obj.put(((String) channelKey[0]).intern(), this.channel.toStringId());
            }

            if (this.category != null) {
                float maxVolume = AudioTrack.getMaxVolume();
                float categoryFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] categoryKey = new Object[1];
                decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 521988754,
                        (short) (43 - (categoryFraction > 0.0F ? 1 : categoryFraction == 0.0F ? 0 : -1)),
                        (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 106),
                        -1310160630 - TextUtils.indexOf("", ""),
                        -86 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), categoryKey);
                obj.put(((String) categoryKey[0]).intern(), this.category);
            }

            // Priorities of zero or below are omitted, and parsing then reads them back as 3.
            if (this.priority > 0) {
                Object[] priorityKey = new Object[1];
                decodeChars(null, null, 127 - (android.os.Process.myTid() >> 22), "", priorityKey);
                obj.put(((String) priorityKey[0]).intern(), this.priority);
            }

            if (this.reference != null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] referenceKey = new Object[1];
                decode(-521988775 - TextUtils.getCapsMode("", 0, 0), (short) (View.resolveSize(0, 0) + 35),
                        (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 50),
                        -1310160610 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        -85 - KeyEvent.getDeadChar(0, 0), referenceKey);
                obj.put(((String) referenceKey[0]).intern(), this.reference);
            }

            Object[] outgoingKey = new Object[1];
            decode(-521988741 - TextUtils.indexOf("", ""), (short) (Color.red(0) - 112),
                    (byte) (TextUtils.lastIndexOf("", '0', 0) + 81),
                    View.combineMeasuredStates(0, 0) - 1310160599, TextUtils.getTrimmedLength("") - 87, outgoingKey);
            // Outgoing is always written, so parsing this output uses the explicit flag instead of
            // falling back to the Republish rule.
            obj.put(((String) outgoingKey[0]).intern(), this.outgoing);

            // The extras, custom tags and label are gathered into one object. It is written only
            // if it ends up non-empty; for example, a message with no extras and no tags but a
            // label produces an extras object holding just the label.
            JSONObject customer = JsonUtils.toJson(this.extras);

            if (this.customTags != null && !this.customTags.isEmpty()) {
                Object[] customTagsKey = new Object[1];
                decodeChars(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "", customTagsKey);
                customer.put(((String) customTagsKey[0]).intern(), JsonUtils.toJson(this.customTags));
            }

            if (this.attachments != null && this.attachments.length > 0) {
                JSONArray jsonAttachments = new JSONArray();
                // Null entries are skipped, so the written array can be shorter than the field. If
                // every entry is null, an empty array is still written.
                for (ICAttachment attachment : this.attachments) {
                    if (attachment != null) {
                        jsonAttachments.put(attachment.toJSON());
                    }
                }
                float minVolume = AudioTrack.getMinVolume();
                float attachmentsComplex = TypedValue.complexToFloat(0);
                Object[] attachmentsKey = new Object[1];
                decode((ViewConfiguration.getWindowTouchSlop() >> 8) - 521988743,
                        (short) (124 - Color.argb(0, 0, 0, 0)),
                        (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 39),
                        -1310160545 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (attachmentsComplex > 0.0F ? 1 : attachmentsComplex == 0.0F ? 0 : -1) - 90, attachmentsKey);
                obj.put(((String) attachmentsKey[0]).intern(), jsonAttachments);
            }

            if (this.label != null) {
                Object[] labelKey = new Object[1];
                decodeChars(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, "", labelKey);
                customer.put(((String) labelKey[0]).intern(), this.label);
            }

            if (customer.length() > 0) {
                Object[] extrasKey = new Object[1];
                decode(android.os.Process.getGidForName("") - 521988750,
                        (short) (-59 - View.combineMeasuredStates(0, 0)),
                        (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 110),
                        TextUtils.getOffsetBefore("", 0) - 1310160541,
                        -89 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), extrasKey);
                obj.put(((String) extrasKey[0]).intern(), customer);
            }

            if (this.thread != null) {
                long threadZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] threadKey = new Object[1];
                decode((threadZoomTimeout < 0L ? -1 : threadZoomTimeout == 0L ? 0 : 1) - 521988737,
                        (short) ((ViewConfiguration.getTapTimeout() >> 16) + 9), (byte) (Color.red(0) - 86),
                        -1310160593 - android.os.Process.getGidForName(""),
                        -89 - (ViewConfiguration.getKeyRepeatDelay() >> 16), threadKey);
                obj.put(((String) threadKey[0]).intern(), thread.toJSON());
            }

            if (this.createdAt != null) {
                Object[] createdKey = new Object[1];
                decode(AndroidCharacter.getMirror('0') - 521988801, (short) (-44 - (KeyEvent.getMaxKeyCode() >> 16)),
                        (byte) (TextUtils.indexOf("", '0') + 7), -1310160587 - KeyEvent.normalizeMetaState(0),
                        -85 - TextUtils.getOffsetBefore("", 0), createdKey);
                // Timestamps are serialized through DateFormatter.format, the counterpart of the
                // DateFormatter.parse calls used when reading.
                obj.put(((String) createdKey[0]).intern(), DateFormatter.format(this.createdAt));
            }

            if (this.submittedAt != null) {
                Object[] submittedKey = new Object[1];
                decodeChars(null, null, MotionEvent.axisFromString("") + 128, "", submittedKey);
                obj.put(((String) submittedKey[0]).intern(), DateFormatter.format(this.submittedAt));
            }

            if (this.deliveredAt != null) {
                long firstThreadTime = SystemClock.currentThreadTimeMillis();
                long secondThreadTime = SystemClock.currentThreadTimeMillis();
                float deliveredComplex = TypedValue.complexToFloat(0);
                Object[] deliveredKey = new Object[1];
                decode(-521988751 - (firstThreadTime < -1L ? -1 : firstThreadTime == -1L ? 0 : 1),
                        (short) (KeyEvent.keyCodeFromString("") + 40),
                        (byte) ((secondThreadTime < -1L ? -1 : secondThreadTime == -1L ? 0 : 1) + 88),
                        Color.blue(0) - 1310160578,
                        -83 - (deliveredComplex > 0.0F ? 1 : deliveredComplex == 0.0F ? 0 : -1), deliveredKey);
                obj.put(((String) deliveredKey[0]).intern(), DateFormatter.format(this.deliveredAt));
            }

            if (this.readAt != null) {
                long readZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] readKey = new Object[1];
                decode(-521988738 - Color.alpha(0), (short) (-11 - View.getDefaultSize(0, 0)),
                        (byte) (View.MeasureSpec.getMode(0) - 116), AndroidCharacter.getMirror('0') - 1310160615,
                        (readZoomTimeout < 0L ? -1 : readZoomTimeout == 0L ? 0 : 1) - 89, readKey);
                obj.put(((String) readKey[0]).intern(), DateFormatter.format(this.readAt));
            }

            Object[] statusKey = new Object[1];
            decodeChars(null, null, MotionEvent.axisFromString("") + 128, "", statusKey);
            // The status is always written, as an integer from getInt().
            obj.put(((String) statusKey[0]).intern(), status.getInt());

            if (this.inAppNotificationDisplay != null) {
                long displayUptime = SystemClock.uptimeMillis();
                Object[] displayKey = new Object[1];
                decode(ExpandableListView.getPackedPositionGroup(0L) - 521988747,
                        (short) (ImageFormat.getBitsPerPixel(0) - 40),
                        (byte) ((android.os.Process.myTid() >> 22) - 30),
                        -1310160535 - (displayUptime < 0L ? -1 : displayUptime == 0L ? 0 : 1),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 83, displayKey);
                obj.put(((String) displayKey[0]).intern(), this.inAppNotificationDisplay.toJSON());
            }

            if (this.interactiveData != null) {
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] interactiveKey = new Object[1];
                decode(-521988747 - (ViewConfiguration.getTapTimeout() >> 16),
                        (short) (95 - TextUtils.indexOf("", "", 0, 0)),
                        (byte) (-30 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)),
                        TextUtils.indexOf("", '0') - 1310160524, -80 - (ViewConfiguration.getTouchSlop() >> 8),
                        interactiveKey);
                obj.put(((String) interactiveKey[0]).intern(), this.interactiveData.toJSON());
            }

            if (this.quickReplyData != null) {
                Object[] quickReplyKey = new Object[1];
                decodeChars(null, null, 127 - View.getDefaultSize(0, 0), "", quickReplyKey);
                obj.put(((String) quickReplyKey[0]).intern(), this.quickReplyData.toJSON());
            }

            return obj;
        } catch (Throwable thrown) {
            // rethrow declares a return type so this statement can use throw, which tells the
            // compiler that no return value is needed after the catch.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unused")
    public static ICMessage fromJSON(JSONObject json) {
        // A null argument yields null instead of an exception, so callers must check the result.
        return json != null ? new ICMessage(json) : null;
    }

    @Override
    public String toString() {
        // On success the result is a decoded prefix followed by the JSON text. On a JSONException
        // the stack trace is printed and a different decoded constant is returned on its own.
        String result_o;
        try {
            // toJSON() may throw JSONException without declaring it
            if (false) {
                // Java rejects a catch clause for a checked exception that the try block cannot
                // throw, and toJSON declares none. This unreachable throw makes catching
                // JSONException legal.
                throw (JSONException) null;
            }
            Object[] prefixKey = new Object[1];
            decode((ViewConfiguration.getLongPressTimeout() >> 16) - 521988779, (short) (105 - Color.alpha(0)),
                    (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 7),
                    -1310160511 - TextUtils.indexOf("", "", 0, 0),
                    -86 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), prefixKey);
            result_o = new StringBuilder().append(((String) prefixKey[0]).intern())
                    .append(this.toJSON().toString()).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] fallback = new Object[1];
            decode(-521988779 - Color.alpha(0),
                    (short) (44 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    (byte) (105 - Color.argb(0, 0, 0, 0)),
                    -1310160504 - ExpandableListView.getPackedPositionChild(0L),
                    MotionEvent.axisFromString("") - 83, fallback);
            return ((String) fallback[0]).intern();
        }
        return result_o;
    }

    private void parseIds(String value) {
        // When TextChecks.hasText rejects the value, the id, user id and subject keep what the
        // constructor already set.
        if (!TextChecks.hasText(value)) return;

        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] splitKey = new Object[1];
            decode(-521988805 - TextUtils.getOffsetBefore("", 0), (short) (64 - Color.blue(0)),
                    (byte) (117 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1310160494,
                    (ViewConfiguration.getScrollBarSize() >> 8) - 94, splitKey);
            // String.split treats the decoded separator as a regular expression and drops trailing
            // empty fields. A value that ends with the separator therefore yields two parts
            // instead of three and is ignored.
            String[] split = value.split(((String) splitKey[0]).intern());

            boolean isTrue = false;

            // Exactly three parts are required. Any other count leaves every field unchanged.
            if (TextChecks.hasItems(split) && split.length == 3) {
                isTrue = true;
            }

            if (isTrue) {
                String id = split[0];
                String userId = split[1];
                String subject = split[2];

                // Each part is applied only if it has text, so an empty middle part keeps the user
                // id the constructor already set.
                if (TextChecks.hasText(id)) {
                    this.setId(id);
                }

                if (TextChecks.hasText(userId)) {
                    this.setUserId(userId);
                }

                if (TextChecks.hasText(subject)) {
                    String oldSubject = subject;

                    float separatorFriction = ViewConfiguration.getScrollFriction();
                    Object[] separatorKey = new Object[1];
                    decode(-521988756 - (separatorFriction > 0.0F ? 1 : separatorFriction == 0.0F ? 0 : -1),
                            (short) (View.MeasureSpec.getMode(0) + 56), (byte) (TextUtils.getCapsMode("", 0, 0) - 100),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1310160493,
                            Gravity.getAbsoluteGravity(0, 0) - 94, separatorKey);
                    int separatorIndex = oldSubject.indexOf(((String) separatorKey[0]).intern());

                    // Only a match after the first character trims the subject. For example, in a
                    // 10-character subject with a match at index 4, the subject becomes the
                    // characters at indexes 5 to 9, while a match at index 0 leaves the subject
                    // whole.
                    if (separatorIndex > 0) {
                        String subject_14 = oldSubject.substring(separatorIndex + 1, oldSubject.length());
                        this.setSubject(subject_14);
                    } else {
                        this.setSubject(oldSubject);
                    }
                }
            }
        } catch (Exception e) {
            if (Logger.isLoggable(ErrorLevel.ERROR, true)) {
                ErrorLevel level = ErrorLevel.ERROR;
                Object[] tagKey = new Object[1];
                decode((ViewConfiguration.getLongPressTimeout() >> 16) - 521988779,
                        (short) (105 - Gravity.getAbsoluteGravity(0, 0)),
                        (byte) (TextUtils.getOffsetAfter("", 0) - 7),
                        (ViewConfiguration.getScrollBarSize() >> 8) - 1310160511,
                        (ViewConfiguration.getTapTimeout() >> 16) - 86, tagKey);
                Logger.log(level, ((String) tagKey[0]).intern(), e.toString());
            }
        }
    }

    @SuppressWarnings("PointlessArithmeticExpression")
    private static ICMessageType parseType(JSONObject json) {
        Object[] typeKey = new Object[1];
        decodeChars(null, null, 127 - View.MeasureSpec.getMode(0), "", typeKey);
        String typeId = json.optString(((String) typeKey[0]).intern());

        if (!TextUtils.isEmpty(typeId)) {
            // A non-empty explicit type is returned straight from ICMessageType.fromStringId, and
            // no other field is consulted.
            return ICMessageType.fromStringId(typeId);
        }

        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] notificationKey = new Object[1];
        decode(-521988737 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (short) (51 - View.resolveSize(0, 0)), (byte) (ExpandableListView.getPackedPositionGroup(0L) + 48),
                -1310160493 - Color.green(0), -79 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                notificationKey);
        String category = json.optString(((String) notificationKey[0]).intern());

        Object[] notificationValue = new Object[1];
        decodeChars(null, null, View.getDefaultSize(0, 0) + 127, "", notificationValue);

        // optString never returns null, so equals always runs on a real string. This check runs
        // whether or not the second field is present.
        if (category.equals(((String) notificationValue[0]).intern())) {
            return ICMessageType.MessageNotification;
        }

        Object[] eventKey = new Object[1];
        decodeChars(null, null, 127 - TextUtils.indexOf("", "", 0, 0), "", eventKey);
        category = json.optString(((String) eventKey[0]).intern());

        // The remaining comparisons run only when the second field is non-empty. Each decoded
        // value is compared in the order written, and the first equal one picks the type.
        if (!TextUtils.isEmpty(category)) {
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] republishValue = new Object[1];
            decodeChars(null, null, 127 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), "",
                    republishValue);

            if (category.equals(((String) republishValue[0]).intern())) {
                return ICMessageType.Republish;
            }

            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] deletedValue = new Object[1];
            decode((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) - 521988743,
                    (short) (android.os.Process.getGidForName("") + 51),
                    (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 87),
                    -1310160478 - View.MeasureSpec.getMode(0),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) - 81, deletedValue);
            if (category.equals(((String) deletedValue[0]).intern())) {
                return ICMessageType.MessageDeleted;
            }

            Object[] clickedValue = new Object[1];
            decode(TextUtils.indexOf("", '0', 0, 0) - 521988742, (short) (-48 - KeyEvent.keyCodeFromString("")),
                    (byte) (54 - ExpandableListView.getPackedPositionChild(0L)), -1310160465 - Color.alpha(0),
                    TextUtils.indexOf("", "", 0, 0) - 81, clickedValue);

            if (category.equals(((String) clickedValue[0]).intern())) {
                return ICMessageType.ClickedReceipt;
            }

            Object[] readValue = new Object[1];
            decodeChars(null, null, KeyEvent.keyCodeFromString("") + 127, "", readValue);

            if (category.equals(((String) readValue[0]).intern())) {
                return ICMessageType.ReadReceipt;
            }

            float maxVolume = AudioTrack.getMaxVolume();
            Object[] deliveryValue = new Object[1];
            decodeChars(null, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", deliveryValue);

            if (category.equals(((String) deliveryValue[0]).intern())) {
                return ICMessageType.DeliveryReceipt;
            }

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] typingStartValue = new Object[1];
            decode(TextUtils.lastIndexOf("", '0') - 521988735, (short) (-9 - Drawable.resolveOpacity(0, 0)),
                    (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 129),
                    -1310160452 - (KeyEvent.getMaxKeyCode() >> 16),
                    -84 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), typingStartValue);

            if (category.equals(((String) typingStartValue[0]).intern())) {
                return ICMessageType.TypingStart;
            }

            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] typingStopValue = new Object[1];
            decodeChars(null, null, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127, "",
                    typingStopValue);

            if (category.equals(((String) typingStopValue[0]).intern())) {
                return ICMessageType.TypingStop;
            }

            Object[] alertValue = new Object[1];
            decode(-521988736 - TextUtils.getOffsetAfter("", 0), (short) (MotionEvent.axisFromString("") - 73),
                    (byte) (-81 - TextUtils.lastIndexOf("", '0')),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1310160442,
                    -84 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), alertValue);

            if (category.equals(((String) alertValue[0]).intern())) {
                return ICMessageType.Alert;
            }

            Object[] threadUpdateValue = new Object[1];
            decodeChars(null, null, 127 - (ViewConfiguration.getTouchSlop() >> 8), "", threadUpdateValue);

            // Three separately decoded values all map to ThreadUpdate, so any one of them gives
            // the same type.
            if (category.equals(((String) threadUpdateValue[0]).intern())) {
                return ICMessageType.ThreadUpdate;
            }

            float threadUpdateFloat = TypedValue.complexToFloat(0);
            Object[] secondThreadUpdateValue = new Object[1];
            decodeChars(null, null, 127 - (threadUpdateFloat > 0.0F ? 1 : threadUpdateFloat == 0.0F ? 0 : -1), "",
                    secondThreadUpdateValue);

            if (category.equals(((String) secondThreadUpdateValue[0]).intern())) {
                return ICMessageType.ThreadUpdate;
            }

            Object[] thirdThreadUpdateValue = new Object[1];
            decodeChars(null, null, 127 - (android.os.Process.myPid() >> 22), "", thirdThreadUpdateValue);

            if (category.equals(((String) thirdThreadUpdateValue[0]).intern())) {
                return ICMessageType.ThreadUpdate;
            }
        }

        // This is the result when no explicit type exists and the fields match none of the decoded
        // values.
        return ICMessageType.Message;
    }

    /**
     * Each call returns a new id: a decoded prefix followed by the 36-character text of a random
     * UUID. Only the public constructor uses it.
     */
    private static String generateId() {
        Object[] prefixKey = new Object[1];
        decodeChars(null, null, Color.green(0) + 127, "", prefixKey);

        String join = new StringBuilder(((String) prefixKey[0]).intern()).append(UUID.randomUUID().toString())
                .toString();

        return join;
    }

    /**
     * The status is decided in a fixed order of precedence. For example, with submittedAt and
     * deliveredAt set, readAt null and a type that is not ReadReceipt, the result is Delivered.
     * With no timestamp and a type that is not ReadReceipt, the status keeps whatever value it
     * had.
     */
    private void updateStatus() {
        if (this.readAt != null || this.type == ICMessageType.ReadReceipt) {
            this.status = ICMessageStatus.Read;
            return;
        }

        if (this.deliveredAt != null) {
            this.status = ICMessageStatus.Delivered;
            return;
        }

        if (this.submittedAt != null) {
            this.status = ICMessageStatus.Sent;
        }
    }

    // Decodes a string constant from the byte/short key table into out[0].
    private static void decode(int charOffset, short addend, byte mask, int index, int lengthCode, Object[] out) {
        if (byteKey != null && byteKey.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        String result;
        // The loop works through the static fields of ByteDecoderState, which every call shares,
        // so the lock keeps concurrent decodes from interleaving their position and character
        // state.
        synchronized (ByteDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthBias = ICMessage.lengthBias;
            // The length normally comes from lengthCode plus lengthBias. Only a sum of exactly -1
            // switches to reading it from the table slot at keyOffset plus index, and
            // lengthFromTable records that choice.
            int size = lengthCode + lengthBias;
            int lengthFromTable;
            if (size == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] byteKey = ICMessage.byteKey;
                if (byteKey != null) {
                    size = (byte) (byteKey[keyOffset + index] + lengthBias);
                } else {
                    size = (short) (shortKey[keyOffset + index] + lengthBias);
                }
            }
            // A size of zero or less skips the loop and yields an empty result.
            if (size > 0) {
                // Entries are read backwards from this position. Without a table length, size 3
                // starts at keyOffset+index+1 and reads down to keyOffset+index. With a table
                // length, the start shifts up by one, so the length slot itself is never read as a
                // character.
                ByteDecoderState.position = index + size - 2 + keyOffset + lengthFromTable;
                // The first character comes only from the arguments, without touching the table,
                // so each string needs size minus one table entries.
                ByteDecoderState.current = (char) (charOffset + charBase);
                builder.append(ByteDecoderState.current);
                ByteDecoderState.previous = ByteDecoderState.current;
                ByteDecoderState.count = 1;
                while (ByteDecoderState.count < size) {
                    byte[] byteKey = ICMessage.byteKey;
                    if (byteKey != null) {
                        byte value = byteKey[ByteDecoderState.position--];
                        // Each character is the previous one plus the entry adjusted by addend and
                        // then XORed with mask. Since every character depends on the one before,
                        // the entries must be consumed in this order.
                        ByteDecoderState.current = (char) (ByteDecoderState.previous + ((byte) (value + addend) ^ mask));
                    } else {
                        short value = shortKey[ByteDecoderState.position--];
                        ByteDecoderState.current = (char) (ByteDecoderState.previous + ((short) (value + addend) ^ mask));
                    }
                    builder.append(ByteDecoderState.current);
                    ByteDecoderState.previous = ByteDecoderState.current;
                    ByteDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        // Results are returned through a one-element array because the method returns void.
        // Callers read out[0] and cast it to String.
        out[0] = result;
    }

    // Decodes a string constant through the character table into out[0].
    private static void decodeChars(int[] codes, String chars, int shift, String bytes, Object[] out) {
        if (charTable.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (CharDecoderState.lock) {
                char[] charTable = ICMessage.charTable;
                int charShift = ICMessage.charShift;
                // These flags are private and are assigned only in initKeys, which sets both to
                // true, so this byte-input branch is the one taken.
                if (useByteInput) {
                    char[] decoded = new char[CharDecoderState.length = byteInput.length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < CharDecoderState.length) {
                        // The input is read in reverse. For a three-entry input, decoded[0] comes
                        // from byteInput[2], and each entry is offset by shift, looked up in
                        // charTable and then reduced by charShift.
                        decoded[CharDecoderState.index] = (char) (charTable[byteInput[CharDecoderState.length - 1
                                - CharDecoderState.index] + shift] - charShift);
                        CharDecoderState.index++;
                    }
                    result = new String(decoded);
                } else if (useCharInput) {
                    char[] decoded = new char[CharDecoderState.length = charInput.length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < CharDecoderState.length) {
                        decoded[CharDecoderState.index] = (char) (charTable[charInput[CharDecoderState.length - 1
                                - CharDecoderState.index] - shift] - charShift);
                        CharDecoderState.index++;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[CharDecoderState.length = codes.length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < CharDecoderState.length) {
                        decoded[CharDecoderState.index] = (char) (charTable[codes[CharDecoderState.length - 1
                                - CharDecoderState.index] - shift] - charShift);
                        CharDecoderState.index++;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Any failure, including one from getBytes, leaves as an unchecked throwable through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets every decoder table and flag from constants. Being package-private, it can be called
     * again, but it only reassigns the same values.
     */
    static void initKeys() {
        charBase = 521988852;
        byteKey = new byte[]{};
        keyOffset = 1310160634;
        lengthBias = 95;
        charTable = new char[]{};
        useByteInput = true;
        useCharInput = true;
        charShift = 248;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class is initialized, so the tables are in place before any
        // constructor, toJSON, parseType or generateId call can reach decode or decodeChars.
        initKeys();
    }
}
