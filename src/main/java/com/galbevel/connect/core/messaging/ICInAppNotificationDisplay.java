/*
 * Reads and writes the display settings of an in-app notification: a type, mapped to and from a
 * string id by ICInAppNotificationType, and an expandable flag. fromJSON rejects null and hands
 * the object to the private constructor, which reads both values under keys built at runtime by
 * decodeString; toJSON writes them back under keys built the same way. The setters are private, so
 * other classes can only read an instance once it is built. Accessors also update two static
 * counters, kept in 0..127 and shared by every instance.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.runtime.CryptoTable;
import com.galbevel.connect.core.enums.ICInAppNotificationType;

import org.json.JSONException;
import org.json.JSONObject;

public class ICInAppNotificationDisplay
{
    //region Fields

    private ICInAppNotificationType type = ICInAppNotificationType.None;
    /**
     * False unless the JSON holds a true value under its key, since optBoolean defaults to false.
     */
    private boolean expandable;
    // Opaque control-flow counters
    private static int opaqueCounter = 1;
    private static int opaqueRemainder;

    //endregion

    //region Getters and Setters

    public ICInAppNotificationType getType()
    {
        // Example from remainder 0: counter becomes (0 + 109) % 128 = 109, then remainder becomes
        // (109 + 33) % 128 = 14.
        int step = opaqueCounter = (opaqueRemainder + 109) % 128;
        ICInAppNotificationType type = this.type;
        opaqueRemainder = (step + 33) % 128;
        return type;
    }

    private void setType(ICInAppNotificationType type)
    {
        int step = opaqueCounter + 31;
        opaqueRemainder = step % 128;
        int marker = step % 2 != 0 ? 29 : 69;
        // The only writer of type after construction begins; the JSON constructor replaces the
        // None default with fromStringId's result.
        this.type = type;
        if(marker != 69)
        {
            throw new NullPointerException();
        }
    }

    public boolean isExpandable()
    {
        int step = opaqueCounter + 49;
        opaqueRemainder = step % 128;
        if(step % 2 != 0)
        {
            throw new NullPointerException();
        }
        return expandable;
    }

    private void setExpandable(boolean expandable)
    {
        int remainder = opaqueRemainder;
        opaqueCounter = (remainder + 51) % 128;
        // Only the JSON constructor calls this setter.
        this.expandable = expandable;
        int step = remainder + 55;
        opaqueCounter = step % 128;
        if(step % 2 == 0)
        {
            throw new ArithmeticException();
        }
    }

    //endregion

    //region Constructors

    private ICInAppNotificationDisplay(JSONObject json)
    {
        super();

        int tapTimeout = ViewConfiguration.getTapTimeout();
        char typeXor = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
        Object[] typeKey = new Object[1];
        // For tap and pressed-state durations below 65536 ms both shifts give 0, so the type key
        // is 4 chars read from offset 0.
        decodeString(4 - (tapTimeout >> 16), typeXor, pressedStateDuration >> 16, typeKey);
        // A missing key yields an empty string from optString, which fromStringId then maps.
        setType(ICInAppNotificationType.fromStringId(json.optString(((String) typeKey[0]).intern())));
        int size = View.MeasureSpec.getSize(0);
        char expandableXor = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
        Object[] expandableKey = new Object[1];
        // View.MeasureSpec.getSize(0) is 0, so this key is 10 chars long.
        decodeString(size + 10, expandableXor, metaMask + 5, expandableKey);
        setExpandable(json.optBoolean(((String) expandableKey[0]).intern()));
    }

    //endregion

    //region Json Methods

    public static ICInAppNotificationDisplay fromJSON(JSONObject object)
    {
        // Returns null for a null object; otherwise parsing happens in the private constructor.
        opaqueRemainder = (opaqueCounter + 97) % 128;
        if(object == null)
        {
            return null;
        }
        ICInAppNotificationDisplay instance = new ICInAppNotificationDisplay(object);
        opaqueRemainder = (opaqueCounter + 125) % 128;
        return instance;
    }

    public JSONObject toJSON() throws JSONException
    {
        JSONObject json = new JSONObject();
        // A null type is left out; otherwise its string id is written.
        if(type != null)
        {
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            char typeXor = (char) Color.blue(0);
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            Object[] typeKey = new Object[1];
            // Builds the type key with length 4 and an offset of 0 whenever the fading edge length
            // is under 65536, the same key the constructor reads.
            decodeString(offsetAfter + 4, typeXor, fadingEdgeLength >> 16, typeKey);
            json.put(((String) typeKey[0]).intern(), type.toStringId());
        }

        // A false flag is left out, which the constructor's optBoolean reads back as false, so the
        // round trip keeps the value.
        if(expandable)
        {
            opaqueCounter = (opaqueRemainder + 23) % 128;
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            char expandableXor = (char) TextUtils.getOffsetBefore("", 0);
            int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
            Object[] expandableKey = new Object[1];
            // Length 10 and offset 4 when both framework values are small enough that their shifts
            // give 0; these match the constructor's expandable key.
            decodeString((maximumDrawingCacheSize >> 24) + 10, expandableXor, 4 - (scrollDefaultDelay >> 16), expandableKey);
            json.put(((String) expandableKey[0]).intern(), expandable);
            opaqueCounter = (opaqueRemainder + 107) % 128;
        }

        return json;
    }

    //endregion

    //region Obfuscation Methods

    private static long xorKey = -3964984329618531637L;
    /**
     * Read only by decodeString, behind the bounds check at its start.
     */
    private static char[] encodedChars = {  };

    // Decodes an obfuscated string from the encoded table into result[0]
    private static void decodeString(int length, char xorChar, int offset, Object[] result)
    {
        // A slice that would run past the table's end returns before the copy loop, so the loop
        // never indexes out of range.
        if (offset + length > encodedChars.length) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            result[0] = "";
            return;
        }
        String decoded;
        // CryptoTable.index is a static loop index on another class, so decoding runs under
        // CryptoTable.lock.
        synchronized (CryptoTable.lock)
        {
            char[] plainTextChars = new char[length];
            CryptoTable.index = 0;
            while (CryptoTable.index < length)
            {
                // Char i is table[offset + i] XOR (i * xorKey) XOR xorChar, narrowed to a char, so
                // only the low 16 bits of the long product matter.
                plainTextChars[CryptoTable.index] = (char) (encodedChars[CryptoTable.index + offset] ^ CryptoTable.index * xorKey ^ xorChar);
                CryptoTable.index++;
            }
            decoded = new String(plainTextChars);
        }
        result[0] = decoded;
    }

    //endregion
}
