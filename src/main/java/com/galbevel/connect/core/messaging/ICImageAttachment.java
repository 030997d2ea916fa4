/*
 * Extends ICMediaAttachment with a preview Bitmap that travels through JSON as an encoded string.
 * The JSON constructor lets the superclass read its own fields, then decodes a key and turns the
 * string under it into a Bitmap with BitmapCodec; toJSON starts from the superclass's JSON and
 * adds the encoded image under a key built the same way. Keys are built at runtime by XOR-ing a
 * static character table with a position-scaled long key and a per-call char. Each getter, setter
 * and JSON method also updates static counters shared by all instances.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.runtime.CryptoTable;
import com.galbevel.connect.core.internal.util.BitmapCodec;

import org.json.JSONException;
import org.json.JSONObject;

public class ICImageAttachment extends ICMediaAttachment
{
    //region Fields

    private static char[] encodedChars;
    // Opaque control-flow counters
    private static int opaqueRemainder;
    /**
     * Multiplied by the character position inside decodeString, so each position is XOR-ed with a
     * different value.
     */
    private static long xorKey;
    private static int opaqueCounter;
    private Bitmap previewImage;

    static
    {
        opaqueCounter = 1;
        initEncodedChars();
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.indexOf("", '0', 0);
        Color.alpha(0);
        int step = opaqueRemainder + 53;
        opaqueCounter = step % 128;
        if(step % 2 == 0)
        {
            throw new ArithmeticException();
        }
    }

    //endregion

    //region Getters and Setters

    public Bitmap getPreviewImage()
    {
        int counter = opaqueCounter;
        int step = counter + 71;
        opaqueRemainder = step % 128;
        if(step % 2 != 0)
        {
            throw new ArithmeticException();
        }
        // Returns the stored Bitmap itself, not a copy.
        Bitmap previewImage = this.previewImage;
        counter += 107;
        opaqueRemainder = counter % 128;
        return previewImage;
    }

    public void setPreviewImage(Bitmap previewImage)
    {
        int step = opaqueCounter + 41;
        int remainder = step % 128;
        opaqueRemainder = remainder;
        int marker = step % 2 != 0 ? 15 : 27;
        this.previewImage = previewImage;
        if(marker != 27)
        {
            throw new NullPointerException();
        }
        remainder += 3;
        opaqueCounter = remainder % 128;
    }

    //endregion

    //region Constructors

    public ICImageAttachment()
    {
        // Leaves previewImage null, so toJSON writes no image entry for it.
        super();
    }

    public ICImageAttachment(JSONObject json)
    {
        // The superclass reads its own fields first; only the preview image key is handled here.
        super(json);
        long threadTime = SystemClock.currentThreadTimeMillis();
        char xorChar = (char) (Drawable.resolveOpacity(0, 0) + 3071);
        int offset = Drawable.resolveOpacity(0, 0);
        Object[] imageKey = new Object[1];
        // For any thread time of zero or more, the sign expression is 1, so the key length is 6 +
        // 1 = 7.
        decodeString((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 6, xorChar, offset, imageKey);
        // optString falls back to an empty string when the key is missing, and whatever
        // BitmapCodec.decodeBitmap returns for that becomes the preview.
        setPreviewImage(BitmapCodec.decodeBitmap(json.optString(((String) imageKey[0]).intern())));
    }

    //endregion

    //region Json Methods

    @Override
    public JSONObject toJSON() throws JSONException
    {
        int step = opaqueRemainder + 85;
        opaqueCounter = step % 128;
        int parity = step % 2;
        String encodedImage = null;
        JSONObject json;
        String imageKey;

        // Both branches take the superclass JSON first and then decode the image key; counter
        // parity picks the branch, and the labeled break skips encoding when there is no preview,
        // leaving encodedImage null.
        encode:
        {
            if(parity == 0)
            {
                json = super.toJSON();
                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                char xorChar = (char) (TextUtils.lastIndexOf("", 'O', 1) * 25000);
                int index = TextUtils.indexOf("", 'Y', 1, 0);
                Object[] decoded = new Object[1];
                decodeString(97 - (jumpTapTimeout - 89), xorChar, -1 >>> index, decoded);
                imageKey = ((String) decoded[0]).intern();
                if(previewImage == null)
                {
                    break encode;
                }
            }
            else
            {
                json = super.toJSON();
                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                char xorChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 3072);
                int index = TextUtils.indexOf("", '0', 0, 0);
                Object[] decoded = new Object[1];
                // For a jump tap timeout below 65536 ms the shift gives 0, so the length is 7,
                // matching the constructor's key.
                decodeString(7 - (jumpTapTimeout >> 16), xorChar, -1 - index, decoded);
                imageKey = ((String) decoded[0]).intern();
                if((previewImage != null ? 59 : 67) == 67)
                {
                    break encode;
                }
            }
            int encodeStep = opaqueCounter + 19;
            opaqueRemainder = encodeStep % 128;
            if(encodeStep % 2 != 0)
            {
                BitmapCodec.encodeBitmap(previewImage);
                throw new NullPointerException();
            }
            encodedImage = BitmapCodec.encodeBitmap(previewImage);
        }

        // With a null encodedImage, JSONObject.put removes the key instead of storing null, so an
        // attachment without an image has no image entry.
        json.put(imageKey, encodedImage);
        int finalStep = opaqueRemainder + 27;
        opaqueCounter = finalStep % 128;
        if(finalStep % 2 == 0)
        {
            throw new ArithmeticException();
        }
        return json;
    }

    public static ICImageAttachment fromJSON(JSONObject object)
    {
        // Null input gives null; anything else goes to the JSON constructor.
        int remainder = (opaqueCounter + 23) % 128;
        opaqueRemainder = remainder;
        if (object == null)
        {
            remainder += 9;
            int step = (opaqueCounter = remainder % 128) + 33;
            opaqueRemainder = step % 128;
            if(step % 2 != 0)
            {
                throw new NullPointerException();
            }
            return null;
        }

        return new ICImageAttachment(object);
    }

    //endregion

    //region Obfuscation Methods

    // Decodes an obfuscated string from the encoded table into result[0]
    private static void decodeString(int length, char xorChar, int offset, Object[] result)
    {
        String decoded;
        // CryptoTable.index is a static loop index on another class, so the loop runs under
        // CryptoTable.lock.
        synchronized (CryptoTable.lock)
        {
            char[] plainTextChars = new char[length];
            CryptoTable.index = 0;
            while (CryptoTable.index < length)
            {
                // Char i is table[offset + i] XOR (i * xorKey) XOR xorChar, narrowed to a char so
                // only the low 16 bits of the long product count; at i = 0 the product is 0.
                plainTextChars[CryptoTable.index] = (char) (encodedChars[CryptoTable.index + offset] ^ CryptoTable.index * xorKey ^ xorChar);
                CryptoTable.index++;
            }
            decoded = new String(plainTextChars);
        }
        result[0] = decoded;
    }

    /**
     * Runs from the static initializer, so key and table are set before the first decode.
     */
    static void initEncodedChars()
    {
        xorKey = 603851335692669942L;
        encodedChars = new char[]{};
    }

    //endregion
}
