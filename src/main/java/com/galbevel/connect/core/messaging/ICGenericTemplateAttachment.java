/*
 * Holds a generic template attachment, which is a reference string plus a list of
 * ICGenericTemplateElement entries, and moves it between JSON and a Parcel. The JSON constructor
 * finds a nested object under a decoded key, then reads the element array and the reference from
 * it. toJSON merges the element array back into that nested object on top of super.toJSON(). Each
 * key comes from decode, which XORs each character with a position-based key and the static seed.
 * The Parcel form carries only the element list.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoding.state.XorDecoderState;
import com.galbevel.connect.core.internal.m.ICConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GenericTemplateAttachment holds a list of generic elements and a reference
 */

public class ICGenericTemplateAttachment extends ICTemplateAttachment implements Parcelable {

    /**
     * counter and cursor are shared by all instances and kept in 0..127. After class
     * initialization, cursor is (1 + 79) % 128 = 80.
     */
    private static int counter;
    /**
     * The 64-bit value XORed into every decoded character. Only its low 16 bits reach the char
     * result.
     */
    private static long seed;
    private static int cursor;

    static {

        counter = 1;
        // Must run before any decode call. The static initializer guarantees this.
        initSeed();
        Color.alpha(0);
        android.os.Process.myTid();
        TextUtils.indexOf("", "", 0, 0);
        cursor = (counter + 79) % 128;
    }

    /**
     * Set by the JSON constructor, which gives "" when the key is missing. The Parcel constructor
     * leaves it null.
     */
    private String reference;

    private List<ICGenericTemplateElement> elements;

    public static final Parcelable.Creator<ICGenericTemplateAttachment> CREATOR =
            new Parcelable.Creator<ICGenericTemplateAttachment>() {
                @Override
                public ICGenericTemplateAttachment createFromParcel(Parcel source) {
                    return new ICGenericTemplateAttachment(source);
                }

                @Override
                public ICGenericTemplateAttachment[] newArray(int size) {
                    return new ICGenericTemplateAttachment[size];
                }
            };

    public ICGenericTemplateAttachment() {
        this.elements = new ArrayList<>();
    }

    /**
     * Reads only the element list, which matches writeToParcel writing only that list. The
     * reference and superclass data are not restored.
     */
    protected ICGenericTemplateAttachment(Parcel parcel) {
        this.elements = new ArrayList<>();
        parcel.readList(elements, ICFormField.class.getClassLoader());
    }

    public ICGenericTemplateAttachment(JSONObject json) {
        super(json);
        this.elements = new ArrayList<>();
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        Object[] result = new Object[1];
        // The shifted timeout is 0 for small timeouts, so the key here is 52511. toJSON uses the
        // same key value for this same input.
        decode("\u58ab\u95a5\uc29c\u3fea\u6cc8\u5921\u9605", (doubleTapTimeout >> 16) + 52511, result);
        JSONObject attachmentObject = json.optJSONObject(((String) result[0]).intern());

        if (attachmentObject != null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            result = new Object[1];
            decode("\u58be\ud692\u44f4\uf2d9\u602a\u9e0c\u0c71\ubbab",
                    36389 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), result);
            JSONArray elementsArray = attachmentObject.optJSONArray(((String) result[0]).intern());

            // A missing or non-array entry leaves the element list empty but still lets the
            // reference be read below.
            if (elementsArray != null) {
                int elementsCount = elementsArray.length();

                if (elementsCount > 0) {

                    for (int i = 0; i < elementsCount; ++i) {
                        // An entry that is not an object reaches ICGenericTemplateElement.fromJSON
                        // as null.
                        JSONObject elementObject = elementsArray.optJSONObject(i);
                        this.elements.add(ICGenericTemplateElement.fromJSON(elementObject));
                    }

                    setElements(elements);
                }
            }

            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            result = new Object[1];
            decode("\u58a9\u842d\ue19b\ucd07\u2ae5\u1661\u73c7\u50bd\ubc26",
                    56468 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), result);
            // The reference is read from the same nested object whether or not the element array
            // was present.
            setReference(attachmentObject.optString(((String) result[0]).intern()));
        }
    }

    @Override
    public String getReference() {
        int i = cursor + 77;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return reference;
    }

    @Override
    final void setReference(String reference) {
        // Stores the reference and moves cursor, then counter, each mod 128.
        int i = cursor = (counter + 69) % 128;
        this.reference = reference;
        counter = (i + 47) % 128;
    }

    public List<ICGenericTemplateElement> getElements() {
        int i = counter = (cursor + 119) % 128;
        List<ICGenericTemplateElement> list = elements;
        int next = i + 103;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return list;
    }

    public void setElements(List<ICGenericTemplateElement> elements) {
        int i = counter + 1;
        cursor = i % 128;
        int marker = i % 2 != 0 ? 88 : 10;
        this.elements = elements;
        if (marker == 88) {
            throw new ArithmeticException();
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        int i = counter + 101;
        cursor = i % 128;
        if (i % 2 != 0) {
            super.toJSON();
            throw new NullPointerException();
        }
        JSONObject json = super.toJSON();

        // A null or empty element list means the superclass JSON comes back unchanged.
        if ((elements != null) && (elements.size() > 0)) {
            JSONArray elementsArray = new JSONArray();

            // Null elements are skipped, so the array may be shorter than the list.
            for (ICGenericTemplateElement element : elements) {

                if (element != null) {
                    elementsArray.put(element.toJSON());

                }
                counter = (cursor + 25) % 128;
            }

            // TextUtils.indexOf finds nothing in an empty range and returns -1, so the key becomes
            // 52510 + 1 = 52511. This is the same key the constructor uses for this input.
            int indexOf = TextUtils.indexOf("", '0', 0, 0);
            Object[] result = new Object[1];
            decode("\u58ab\u95a5\uc29c\u3fea\u6cc8\u5921\u9605", 52510 - indexOf, result);
            JSONObject attachmentObject = json.optJSONObject(((String) result[0]).intern());

            // Reuses any nested object the superclass already wrote, otherwise starts a new one.
            if (ICConstants.isMissing(attachmentObject)) {
                attachmentObject = new JSONObject();
            }

            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            result = new Object[1];
            decode("\u58be\ud692\u44f4\uf2d9\u602a\u9e0c\u0c71\ubbab", 36389 - makeMeasureSpec, result);
            attachmentObject.put(((String) result[0]).intern(), elementsArray);
            // An empty needle matches at index 0, so this key is also 52511. The nested object
            // goes back under the same name it was read from.
            int indexOf1 = TextUtils.indexOf("", "");
            result = new Object[1];
            decode("\u58ab\u95a5\uc29c\u3fea\u6cc8\u5921\u9605", 52511 - indexOf1, result);
            json.put(((String) result[0]).intern(), attachmentObject);
        }

        return json;
    }

    public static ICGenericTemplateAttachment fromJSON(JSONObject json) {
        int i = cursor + 75;
        int nextState = i % 128;
        counter = nextState;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }

        if (json == null) {
            nextState += 75;
            cursor = nextState % 128;
            return null;
        }

        return new ICGenericTemplateAttachment(json);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        counter = (cursor + 11) % 128;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        cursor = (counter + 55) % 128;
        // Only the element list goes into the Parcel. The reference is not written.
        dest.writeList(elements);
        int i = counter + 113;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Decodes an obfuscated string with a position-dependent XOR key and stores it in resultHolder[0].
     */
    private static void decode(String input, int initialKey, Object[] resultHolder) {

        // Works on a copy of the input characters, so the input string is never changed.
        char[] characters = (char[]) (input != null ? input.toCharArray() : input);
        String decodedString;

        // Holding XorDecoderState.lock keeps concurrent calls from overwriting each other's shared
        // key and index.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = initialKey;
            char[] decoded = new char[characters.length];

            for (XorDecoderState.index = 0; XorDecoderState.index < characters.length; XorDecoderState.index++) {
                // Character i becomes input[i] XOR (i * key) XOR seed, keeping the low 16 bits. At
                // i = 0 the product is 0, so only seed changes the first character.
                decoded[XorDecoderState.index] = (char) (int) (characters[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key
                        ^ ICGenericTemplateAttachment.seed);
            }

            decodedString = new String(decoded);
        }
        resultHolder[0] = decodedString;
    }

    /**
     * Fixes the seed for all later decode calls. It is set once, during class initialization.
     */
    static void initSeed() {
        ICGenericTemplateAttachment.seed = -410815321176975141L;
    }
}
