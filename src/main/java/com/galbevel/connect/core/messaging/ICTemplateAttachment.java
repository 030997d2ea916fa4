/*
 * Extends ICAttachment with a template id, an ICTemplateType and a reference string nested in a
 * metadata object, and converts these to and from JSON. The constructor reads the base attachment
 * first and then its own keys. toJSON adds its fields to the object built by super.toJSON. Each
 * key string comes from decodeString, which combines a mask char and an offset computed from
 * Android framework calls with static keys that initDecoderKeys sets in the static initializer.
 * The accessors and fromJSON update two static counters shared by all instances, and some of those
 * updates throw on a parity check.
 */
package com.galbevel.connect.core.messaging;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.crypto.strings.CryptoProfile;
import com.galbevel.connect.core.enums.ICTemplateType;

import org.json.JSONException;
import org.json.JSONObject;

public class ICTemplateAttachment extends ICAttachment {
    // Keys used by the string decoder
    private static int keyInt;
    // Control-flow counters
    private static int opaqueCounter = 1;
    private static char keyChar;
    private static long keyLong;
    private static int opaqueState;

    private String templateId;
    private ICTemplateType templateType;
    private String reference;

    static {
        // This has to run before any decodeString call. The static initializer guarantees that,
        // because constructors and toJSON can only run after class initialization.
        initDecoderKeys();
        // The results of these framework calls are discarded.
        ViewConfiguration.getEdgeSlop();
        KeyEvent.normalizeMetaState(0);
        SystemClock.uptimeMillis();
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getScrollBarSize();
        TextUtils.getCapsMode("", 0, 0);
        // With opaqueCounter at 1, i is 2, so opaqueState becomes 2 and the even value passes the
        // check.
        int i = opaqueCounter + 1;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Leaves every field null. toJSON needs templateType to be set before it is called on such an
     * instance.
     */
    public ICTemplateAttachment() {

    }

    public ICTemplateAttachment(JSONObject jsonTemplateAttachment) {
        super(jsonTemplateAttachment);
        char typeMask = (char) (48 - AndroidCharacter.getMirror('0'));
        int tapTimeout = ViewConfiguration.getTapTimeout();
        Object[] typeKey = new Object[1];
        decodeString("", typeMask, tapTimeout >> 16,
                "", "",
                typeKey);
        // fromStringId gets the raw string, which is an empty string when the key is missing, and
        // its result is stored as is.
        setTemplateType(ICTemplateType.fromStringId(jsonTemplateAttachment.optString(((String) typeKey[0]).intern())));
        char idMask = (char) TextUtils.getTrimmedLength("");
        float minVolume = AudioTrack.getMinVolume();
        Object[] idKey = new Object[1];
        decodeString("", idMask, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                "", "", idKey);
        setTemplateId(jsonTemplateAttachment.optString(((String) idKey[0]).intern()));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char metaDataMask = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] metaDataKey = new Object[1];
        decodeString("", metaDataMask, measureSpec + 119638325,
                "", "", metaDataKey);

        JSONObject jsonMetaData = jsonTemplateAttachment.optJSONObject(((String) metaDataKey[0]).intern());
        // Metadata is optional. Without it, reference stays null and toJSON later writes an empty
        // metadata object.
        if(jsonMetaData != null) {
            char referenceMask = (char) KeyEvent.keyCodeFromString("");
            int gid = android.os.Process.getGidForName("");
            Object[] referenceKey = new Object[1];
            decodeString("", referenceMask, -574826968 - gid,
                    "", "", referenceKey);
            setReference(jsonMetaData.optString(((String) referenceKey[0]).intern()));
        }
    }

    /**
     * The template type specified in the JSON
     *
     * @return a ICTemplateType enum value
     */
    public ICTemplateType getTemplateType() {
        // Unlike the other accessors, this getter updates the counters but has no check that can
        // throw.
        int state = opaqueState = (opaqueCounter + 57) % 128;
        ICTemplateType templateType = this.templateType;
        opaqueCounter = (state + 19) % 128;
        return templateType;
    }

    /**
     * Sets the ICTemplateAttachment object's ICTemplateType enum value.
     * This is set when creating the ICTemplateAttachment object from JSON.
     */
    public void setTemplateType(ICTemplateType templateType) {
        int i = opaqueState + 69;
        opaqueCounter = i % 128;
        int flag = i % 2 == 0 ? 57 : 79;
        // The field is stored before the flag test, so an odd-flag failure still leaves the new
        // type in place.
        this.templateType = templateType;
        if (flag != 79) {
            throw new NullPointerException();
        }
    }

    /**
     * The template id contained in the JSON
     *
     * @return a string holding the template id
     */
    public String getTemplateId() {
        int i = opaqueState + 105;
        int next = i % 128;
        opaqueCounter = next;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        String templateId = this.templateId;
        next += 57;
        opaqueState = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return templateId;
    }

    /**
     * Sets the ICTemplateAttachment object's template id.
     * This is set when creating the ICTemplateAttachment object from JSON.
     */
    public void setTemplateId(String id) {
        int state = opaqueState;
        int i = state + 111;
        opaqueCounter = i % 128;
        int flag = i % 2 == 0 ? 1 : 0;
        // The id is stored before either parity check, so either exception leaves the new id set.
        this.templateId = id;
        if (flag != 0) {
            throw new NullPointerException();
        }
        state += 19;
        opaqueCounter = state % 128;
        if (state % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public String getReference() {
        int i = opaqueState + 119;
        opaqueCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return reference;
    }

    /**
     * Package-private, and called only from the constructor when metadata is present.
     */
    void setReference(String reference) {
        int i = opaqueState + 5;
        int next = i % 128;
        opaqueCounter = next;
        int flag = i % 2 == 0 ? 0 : 1;
        this.reference = reference;
        if (flag != 1) {
            throw new NullPointerException();
        }
        next += 91;
        opaqueState = next % 128;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonTemplateAttachment = super.toJSON();
        char typeMask = (char) (KeyEvent.getMaxKeyCode() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] typeKey = new Object[1];
        decodeString("", typeMask, 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                "", "",
                typeKey);
        // toStringId is called directly on templateType, so templateType must be non-null here.
        jsonTemplateAttachment.put(((String) typeKey[0]).intern(), templateType.toStringId());
        char idMask = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int myTid = android.os.Process.myTid();
        Object[] idKey = new Object[1];
        decodeString("", idMask, myTid >> 22, "",
                "", idKey);
        jsonTemplateAttachment.put(((String) idKey[0]).intern(), templateId);
        JSONObject jsonMetaData = new JSONObject();
        // TextUtils.isEmpty treats both null and an empty string as absent, so in either case the
        // reference key is not written.
        if(!TextUtils.isEmpty(reference)) {
            opaqueState = (opaqueCounter + 49) % 128;
            char referenceMask = (char) Gravity.getAbsoluteGravity(0, 0);
            int indexOf = TextUtils.indexOf("", '0', 0, 0);
            Object[] referenceKey = new Object[1];
            decodeString("", referenceMask, -574826968 - indexOf,
                    "", "", referenceKey);
            jsonMetaData.put(((String) referenceKey[0]).intern(), reference);
        }
        char metaDataMask = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        Object[] metaDataKey = new Object[1];
        decodeString("", metaDataMask, offsetBefore + 119638325, "",
                "", metaDataKey);
        // The metadata object is always written, even when it is empty.
        jsonTemplateAttachment.put(((String) metaDataKey[0]).intern(), jsonMetaData);
        opaqueState = (opaqueCounter + 51) % 128;
        return jsonTemplateAttachment;
    }

    public static ICTemplateAttachment fromJSON(JSONObject jsonTemplateAttachment) {
        int state = opaqueState;
        int i = state + 123;
        opaqueCounter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        // Null input gives null. The counter update on this path has no check that can throw.
        if (jsonTemplateAttachment == null) {
            state += 93;
            opaqueCounter = state % 128;
            return null;
        }
        return new ICTemplateAttachment(jsonTemplateAttachment);
    }

    // Decodes an obfuscated string constant into result[0].
    private static void decodeString(String seedText, char firstMask, int offset, String encodedText, String stateText, Object[] result) {
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] encodedChars = encodedText != null ? encodedText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        String decoded;
        synchronized (CryptoProfile.LOCK) {
            char[] state = stateChars.clone();
            char[] seed = seedChars.clone();
            state[0] = (char) (firstMask ^ state[0]);
            seed[2] += (char) offset;
            int length = encodedChars.length;
            char[] output = new char[length];
            CryptoProfile.index = 0;
            while (CryptoProfile.index < length) {
                // For index 0 the slots are state 0, seed 2 and target 3; for index 1 they are
                // state 1, seed 3 and target 0. The four slots cycle this way.
                int seedIndex = (CryptoProfile.index + 2) % 4;
                int stateIndex = (CryptoProfile.index + 3) % 4;
                CryptoProfile.scratch = (char) ((state[CryptoProfile.index % 4] * 32718 + seed[seedIndex]) % 65535);
                // This must run before the next line, because the carry reads the old
                // state[stateIndex] before scratch replaces it.
                seed[stateIndex] = (char) ((state[stateIndex] * 32718 + seed[seedIndex]) / 65535);
                state[stateIndex] = CryptoProfile.scratch;
                int position = CryptoProfile.index;
                char encoded = encodedChars[CryptoProfile.index];
                // The XOR with keyLong gives a long, and the char cast keeps only its low 16 bits.
                output[position] = (char) (int) (state[stateIndex] ^ encoded ^ keyLong ^ keyInt ^ keyChar);
                CryptoProfile.index++;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    /**
     * Package-private and callable again later. Each call resets the three keys to the same fixed
     * values, so later decoding does not change.
     */
    static void initDecoderKeys() {
        keyInt = 0;
        keyLong = 6958630956893292633L;
        keyChar = '\0';
    }
}
