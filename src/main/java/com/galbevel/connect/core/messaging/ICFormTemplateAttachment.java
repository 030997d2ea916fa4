/*
 * Holds a form template attachment, which is a title plus a list of ICFormField entries, and moves
 * it between JSON, a Parcel and the superclass's JSON form. The JSON constructor finds a nested
 * object under a key built by decode, then reads the title and a field array from that object.
 * toJSON runs the same steps in reverse on top of super.toJSON(). decode reads every JSON key from
 * the byteData table, which initData fills when the class initializes. Most methods also advance
 * the static state and counter values, which all instances share.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoding.state.DecoderState;
import com.galbevel.connect.core.internal.m.ICConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FormTemplateAttachment holds a list of fields for a form
 */

public class ICFormTemplateAttachment extends ICTemplateAttachment implements Parcelable {

    /**
     * Shared by every instance and kept in 0..127 by the "% 128" updates. The static initializer
     * sets it to (0 + 79) % 128 = 79, because counter is still 0 at that point.
     */
    private static int state = 1;
    
    /**
     * Null until a JSON or Parcel constructor or setTitle assigns it. After the JSON constructor
     * it is "" when the nested object has no title key, because optString returns "" for a missing
     * key.
     */
    private String title;
    /**
     * Every constructor sets this to a non-null list, but setFields accepts null. toJSON checks
     * for null before it reads the list.
     */
    private List<ICFormField> fields;

    /**
     * Rebuilds instances through the protected Parcel constructor and makes arrays for
     * Parcel.readTypedArray-style callers.
     */
    public static final Parcelable.Creator<ICFormTemplateAttachment> CREATOR =
            new Parcelable.Creator<ICFormTemplateAttachment>() {
                @Override
                public ICFormTemplateAttachment createFromParcel(Parcel source) {
                    return new ICFormTemplateAttachment(source);
                }

                @Override
                public ICFormTemplateAttachment[] newArray(int size) {
                    return new ICFormTemplateAttachment[size];
                }
            };

    public ICFormTemplateAttachment() {
        this.fields = new ArrayList<>();
    }

    /**
     * Reads values in the same order writeToParcel writes them, title first and then the list. The
     * superclass gets its no-arg constructor, so only title and fields come back from the Parcel.
     */
    protected ICFormTemplateAttachment(Parcel parcel) {
        // readValue matches writeValue, so a null title comes back as null.
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.fields = new ArrayList<>();
        parcel.readList(fields, ICFormField.class.getClassLoader());
    }

    /**
     * A missing nested object leaves the title null and the field list empty.
     */
    public ICFormTemplateAttachment(JSONObject json) {
        super(json);
        this.fields = new ArrayList<>();
        // These platform values only supply arguments to decode: a character base, two key bytes,
        // a table offset and a length bias. The resulting string is the key of the nested
        // attachment object.
        float maxVolume = AudioTrack.getMaxVolume();
        short shortIndex = (short) (-121 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        float maxVolume1 = AudioTrack.getMaxVolume();
        byte byteIndex = (byte) (1 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        Object[] result = new Object[1];
        decode(335707218 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), shortIndex, byteIndex,
                -1723879353 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (fadingEdgeLength >> 16) - 7, result);
        // intern() returns the pooled copy of the decoded key. The lookup itself is an ordinary
        // optJSONObject, which gives null when the key is absent or not an object.
        JSONObject attachmentObject = json.optJSONObject(((String) result[0]).intern());

        if (attachmentObject != null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            short shortIndex1 = (short) (124 - (ViewConfiguration.getTouchSlop() >> 8));
            byte byteIndex1 = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            result = new Object[1];
            decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 335707220, shortIndex1, byteIndex1,
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1723879348,
                    -9 - combineMeasuredStates, result);
            // optString gives "" when the title key is missing, so after this line title is never
            // null.
            setTitle(attachmentObject.optString(((String) result[0]).intern()));
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            short shortIndex2 = (short) (-43 - TextUtils.indexOf("", '0', 0));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte byteIndex2 = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int tapTimeout = ViewConfiguration.getTapTimeout();
            int scrollBarSize = ViewConfiguration.getScrollBarSize();
            result = new Object[1];
            decode(335707207 - packedPositionType, shortIndex2, byteIndex2, -1723879343 - (tapTimeout >> 16),
                    (scrollBarSize >> 8) - 8, result);
            // Gets the field array from the nested object. optJSONArray returns null when that
            // entry is missing or is not an array.
            JSONArray fieldsArray = attachmentObject.optJSONArray(((String) result[0]).intern());

            if (fieldsArray != null) {
                int fieldsCount = fieldsArray.length();

                // An empty array skips the loop, and the list stays the empty one made above.
                if (fieldsCount > 0) {

                    for (int i = 0; i < fieldsCount; ++i) {
                        // optJSONObject returns null for an entry that is not an object. That null
                        // goes straight to ICFormField.fromJSON, so what gets added for such
                        // entries depends on that method.
                        JSONObject fieldObject = fieldsArray.optJSONObject(i);
                        this.fields.add(ICFormField.fromJSON(fieldObject));
                    }

                    // Hands the same list back through setFields. Its only other effect is moving
                    // the shared counters.
                    setFields(fields);
                }
            }
        }
    }

    /**
     * Starts from the superclass JSON and adds the nested object only when at least one field
     * exists. With a null or empty list, the superclass JSON comes back unchanged, even if a title
     * is set.
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        int i = state + 3;
        counter = i % 128;
        if (i % 2 != 0) {
            super.toJSON();
            throw new NullPointerException();
        }
        JSONObject json = super.toJSON();

        if ((fields != null) && (fields.size() > 0)) {
            JSONArray fieldsArray = new JSONArray();

            // Null entries are skipped, so the array can be shorter than the list. For example, a
            // list of 3 fields with one null gives 2 array entries.
            for (ICFormField field : fields) {
                state = (counter + 115) % 128;

                if (field != null) {
                    fieldsArray.put(field.toJSON());
                }
            }

            int threadPriority = android.os.Process.getThreadPriority(0);
            short shortIndex = (short) (-121 - ExpandableListView.getPackedPositionType(0L));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte byteIndex = (byte) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int indexOf = TextUtils.indexOf("", "", 0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] result = new Object[1];
            decode(335707217 - (threadPriority + 20 >> 6), shortIndex, byteIndex, -1723879353 - indexOf,
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 8, result);
            // Reuses a nested object the superclass may already have written under this key. A new
            // object is made only when ICConstants.isMissing reports it missing.
            JSONObject attachmentObject = json.optJSONObject(((String) result[0]).intern());

            if (ICConstants.isMissing(attachmentObject)) {
                attachmentObject = new JSONObject();
            }

            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
            short shortIndex1 = (short) (TextUtils.indexOf("", '0', 0) - 41);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte byteIndex1 = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int jumpTapTimeout1 = ViewConfiguration.getJumpTapTimeout();
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            result = new Object[1];
            decode(335707207 - (jumpTapTimeout >> 16), shortIndex1, byteIndex1, (jumpTapTimeout1 >> 16) - 1723879343,
                    -8 - (maximumDrawingCacheSize >> 24), result);
            // Stores the field array under a second decoded key inside the nested object.
            attachmentObject.put(((String) result[0]).intern(), fieldsArray);
            
            // A null title is left out entirely. An empty title is still written as "".
            if (title != null) {
                state = (counter + 73) % 128;
                int defaultSize = View.getDefaultSize(0, 0);
                short shortIndex2 = (short) (Color.argb(0, 0, 0, 0) + 124);
                byte byteIndex2 = (byte) View.combineMeasuredStates(0, 0);
                int indexOf1 = TextUtils.indexOf("", "");
                int resolveSize = View.resolveSize(0, 0);
                result = new Object[1];
                decode(335707221 - defaultSize, shortIndex2, byteIndex2, -1723879347 - indexOf1, resolveSize - 9, result);
                attachmentObject.put(((String) result[0]).intern(), title);
            }

            int deadChar = KeyEvent.getDeadChar(0, 0);
            short shortIndex3 = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 121);
            byte byteIndex3 = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int green = Color.green(0);
            float minVolume = AudioTrack.getMinVolume();
            result = new Object[1];
            decode(deadChar + 335707217, shortIndex3, byteIndex3, green - 1723879353,
                    -7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), result);
            // JSONObject.put replaces any existing value under this key, so the merged nested
            // object takes the place of the one the superclass wrote.
            json.put(((String) result[0]).intern(), attachmentObject);
            return json;
        }

        return json;
    }

    /**
     * Returns null for null input. Any other object goes through the JSON constructor.
     */
    public static ICFormTemplateAttachment fromJSON(JSONObject json) {
        int i = (counter + 65) % 128;
        state = i;
        if (json == null)
        {
            i += 125;
            counter = i % 128;
            return null;
        }

        return new ICFormTemplateAttachment(json);
    }

    public String getTitle() {
        int i = counter + 5;
        int nextState = i % 128;
        state = nextState;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        String title = this.title;
        nextState += 107;
        counter = nextState % 128;
        if (nextState % 2 != 0) {
            throw new NullPointerException();
        }
        return title;
    }

    /**
     * Besides storing the title, it moves counter and then state, each one kept mod 128.
     */
    public void setTitle(String title) {
        int i = counter = (state + 59) % 128;
        this.title = title;
        state = (i + 77) % 128;
    }

    public List<ICFormField> getFields() {
        int i = counter + 5;
        state = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return fields;
    }

    public void setFields(List<ICFormField> fields) {
        int i = counter + 119;
        state = i % 128;
        int shouldThrow = i % 2 == 0 ? 1 : 0;
        this.fields = fields;
        if (shouldThrow != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        int current = state;
        counter = (current + 81) % 128;
        int i = current + 11;
        counter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return 0;
    }

    /**
     * The write order must stay title then list, because the Parcel constructor reads them in that
     * order. writeList writes each field through Parcel.writeValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        counter = (state + 89) % 128;
        dest.writeValue(title);
        dest.writeList(fields);
        counter = (state + 67) % 128;
    }
    /**
     * counter and state are both in 0..127 and are shared across all instances and threads.
     */
    private static int counter;
    /**
     * decode reads characters from byteData whenever it is non-null. initData always sets it.
     */
    private static byte[] byteData;
    /**
     * Gets added to each offset passed to decode. The large negative offsets at the call sites
     * cancel it, leaving a small index into byteData.
     */
    private static int dataOffset;
    /**
     * Gets added to initialBias in decode, and to the length read from the table.
     */
    private static int shift;
    private static short[] shortData;
    private static int charOffset;
    static {
        initData();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getPressedStateDuration();
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getZoomControlsTimeout();
        MotionEvent.axisFromString("");
        Gravity.getAbsoluteGravity(0, 0);
        View.MeasureSpec.getMode(0);
        AndroidCharacter.getMirror('0');
        Color.rgb(0, 0, 0);
        AudioTrack.getMaxVolume();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Color.green(0);
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getPressedStateDuration();
        state = (counter + 79) % 128;
    }

    /**
     * Decodes an obfuscated string from the data tables and stores it in resultHolder[0].
     */
    private static void decode(int charBase, short shortIndex, byte byteIndex, int offset,
                                  int initialBias, Object[] resultHolder) {
        String decoded;
        synchronized (DecoderState.lock) {
            StringBuilder decrypter  = new StringBuilder();
            // Copies the static shift into a local so every step of one decode call uses the same
            // value.
            int shift = ICFormTemplateAttachment.shift;
            // A bias that sums to exactly -1 means the length is read from the table instead. With
            // shift 14, that happens when initialBias is -15.
            int shortBias  = initialBias + shift;
            // start is 1 when the length comes from the table. It moves the read position past
            // that length entry.
            int start  = shortBias == -1 ? 1 : 0;

            if (start != 0) {

                if (byteData != null){
                    // For example, an offset of -1723879353 plus dataOffset gives index 0, so the
                    // length comes from byteData[0] plus shift.
                    shortBias  = (byte) (byteData[dataOffset + offset] + shift);
                }
                else {
                    shortBias  = (short) (shortData[dataOffset + offset] + shift);
                }
            }
            // A length of zero or less skips the loop, and the result is the empty string.
            if (shortBias > 0) {
                // Reading goes backwards from this index, one table entry for each character after
                // the first.
                DecoderState.index  = offset + shortBias - 2 + dataOffset + start;
                // Only the first character comes from charBase and charOffset. Each later
                // character builds on the previous one.
                DecoderState.current  = (char) (charBase + charOffset);
                decrypter.append(DecoderState.current);
                DecoderState.previous  = DecoderState.current;
                DecoderState.count  = 1;

                while (DecoderState.count < shortBias) {

                    if (byteData != null){
                        byte value = byteData[DecoderState.index--];
                        // Each later character is the previous character plus ((entry +
                        // shortIndex) cast to byte, then XOR byteIndex). A single wrong table
                        // value therefore shifts every character after it.
                        DecoderState.current  = (char) (DecoderState.previous + ((byte) (value + shortIndex) ^ byteIndex));
                    }
                    else {
                        short value = shortData[DecoderState.index--];
                        DecoderState.current  = (char) (DecoderState.previous + ((short) (value + shortIndex) ^ byteIndex));
                    }
                    decrypter.append(DecoderState.current);
                    DecoderState.previous  = DecoderState.current;
                    DecoderState.count++;
                }
            }
            // The StringBuilder is filled while DecoderState.lock is held. That keeps concurrent
            // decode calls from interleaving on DecoderState's shared index, current, previous and
            // count fields.
            decoded = decrypter.toString();
        }
        resultHolder[0] = decoded;
    }

    /**
     * After this runs, byteData is non-null, so decode always takes the byteData branch.
     */
    static void initData() {
        charOffset = -335707105;
        byteData = (new byte[]{124, 107, 124, 108, -111, 106, 125, 124, -113, 121, 57,
                34, 49, 38, 45, 0, 0, 0, });
        dataOffset = 1723879353;
        shift  = 14;
    }


}
