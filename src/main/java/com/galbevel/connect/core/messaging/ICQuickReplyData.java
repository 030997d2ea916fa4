/*
 * Holds a quick-reply payload, a reference string plus an optional array of ICButton, and converts
 * it to and from org.json objects. The constructor and toJSON get each JSON key by calling
 * decodeString, which writes its string into a one-element Object array; the key is interned
 * before use. The accessors, fromJSON and toJSON also update two static counters that all
 * instances share. Each counter update can throw an ArithmeticException or a NullPointerException
 * depending on whether a sum is even or odd. Button parsing and output are handed to
 * ICButton.fromJSON and ICButton.toJSON.
 */
package com.galbevel.connect.core.messaging;

import com.crypto.strings.CryptoState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ICQuickReplyData {
    // Control-flow counters
    private static int opaqueCounter = 1;
    private static int opaqueState;
    /**
     * Character pool that decodeString copies from, using the offset and length it reads from its
     * params array.
     */
    private static char[] encodedChars = {};

    private String reference;
    /**
     * Stays null when the input has no buttons array or an empty one. toJSON then leaves the
     * buttons key out.
     */
    private ICButton[] buttons;

    public ICQuickReplyData(JSONObject jsonQuickReplyData) {
        int[] referenceParams = {};
        Object[] referenceKey = new Object[1];
        decodeString(false, "", referenceParams, referenceKey);
        // optString from org.json returns an empty string for a missing key, so reference is never
        // null after construction unless setReference throws first.
        setReference(jsonQuickReplyData.optString(((String) referenceKey[0]).intern()));
        int[] buttonsParams = {};
        Object[] buttonsKey = new Object[1];
        decodeString(false, "", buttonsParams, buttonsKey);
        JSONArray jsonButtons = jsonQuickReplyData.optJSONArray(((String) buttonsKey[0]).intern());
        if (jsonButtons != null) {
            int buttonCount = jsonButtons.length();
            // An empty array is skipped, so buttons stays null rather than becoming a zero-length
            // array.
            if (buttonCount > 0) {
                ICButton[] buttons = new ICButton[buttonCount];
                for (int i = 0; i < buttonCount; i++) {
                    // A non-object entry gives null from optJSONObject, and that null is passed to
                    // ICButton.fromJSON as is.
                    buttons[i] = ICButton.fromJSON(jsonButtons.optJSONObject(i));
                }
                setButtons(buttons);
            }
        }
    }

    /**
     * The reference value of the quickReplyData
     *
     * @return the reference
     */
    public String getReference() {
        // With opaqueCounter at its initial 1, i is 84, opaqueState becomes 84, and the even sum
        // lets the getter return. An odd sum throws instead.
        int i = opaqueCounter + 83;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return reference;
    }

    public void setReference(String reference) {
        int i = opaqueState + 53;
        opaqueCounter = i % 128;
        int flag = i % 2 == 0 ? 34 : 4;
        // The field is assigned before the flag is tested, so when the sum is even the new
        // reference is already stored when the exception is thrown.
        this.reference = reference;
        if (flag == 34) {
            throw new NullPointerException();
        }
    }

    /**
     * The buttons array in the quickReplyData
     *
     * @return an array of ICButton objects
     */
    public ICButton[] getButtons() {
        int state = opaqueState;
        int i = state + 63;
        opaqueCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        ICButton[] buttons = this.buttons;
        state += 59;
        opaqueCounter = state % 128;
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
        return buttons;
    }

    /**
     * Only the constructor calls this. As in setReference, the array is stored before the parity
     * check that may throw.
     */
    private void setButtons(ICButton[] buttons) {
        int counter = opaqueCounter;
        opaqueState = (counter + 43) % 128;
        this.buttons = buttons;
        int i = counter + 95;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Writes the reference under its decoded key. It adds the buttons array only when buttons is
     * non-null and has at least one element.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        int[] referenceParams = {};
        Object[] referenceKey = new Object[1];
        decodeString(false, "", referenceParams, referenceKey);
        json.put(((String) referenceKey[0]).intern(), reference);
        ICButton[] buttons = this.buttons;
        if (buttons != null) {
            int i = opaqueCounter + 43;
            opaqueState = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
            if (buttons.length > 0) {
                JSONArray jsonButtons = new JSONArray();
                for (ICButton button : this.buttons) {
                    // Null entries are skipped, so the JSON array can be shorter than the buttons
                    // field.
                    if (button != null) {
                        int next = opaqueState + 13;
                        opaqueCounter = next % 128;
                        if (next % 2 == 0) {
                            // On this branch the button is appended before the exception, so the
                            // local array is left partly built.
                            jsonButtons.put(button.toJSON());
                            throw new ArithmeticException();
                        }
                        jsonButtons.put(button.toJSON());
                    }
                }
                int[] buttonsParams = {};
                Object[] buttonsKey = new Object[1];
                decodeString(false, "", buttonsParams, buttonsKey);
                json.put(((String) buttonsKey[0]).intern(), jsonButtons);
                opaqueCounter = (opaqueState + 61) % 128;
            }
        }
        return json;
    }

    public static ICQuickReplyData fromJSON(JSONObject jsonQuickReplyData) {
        int i = opaqueState + 27;
        int next = i % 128;
        opaqueCounter = next;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        // Null input gives null, unless the second parity check throws first.
        if (jsonQuickReplyData == null) {
            next += 11;
            opaqueState = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            return null;
        }
        return new ICQuickReplyData(jsonQuickReplyData);
    }

    // Decodes an obfuscated string constant into result[0].
    private static void decodeString(boolean reverse, String bitSource, int[] params, Object[] result) {
        try {
            byte[] bits = bitSource != null ? bitSource.getBytes("") : null;
            String decoded;
            synchronized (CryptoState.LOCK) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = ICQuickReplyData.encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    CryptoState.index = 0;
                    char previous = '\0';
                    while (CryptoState.index < length) {
                        if (bits[CryptoState.index] == 1) {
                            // For example, a stored value of 3 with bit 1 and previous output 2
                            // gives 3*2 + 1 - 2 = 5. That 5 then becomes previous for the next
                            // char.
                            unpacked[CryptoState.index] = (char) ((chars[CryptoState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[CryptoState.index] = (char) ((chars[CryptoState.index] << 1) - previous);
                        }
                        previous = unpacked[CryptoState.index];
                        CryptoState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // For example, with length 5 and rotation 2, abcde becomes cdeab: copy[0..1]
                    // moves to positions 3 and 4, and copy[2..4] moves to positions 0 to 2.
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CryptoState.index = 0;
                    while (CryptoState.index < length) {
                        reversed[CryptoState.index] = chars[length - CryptoState.index - 1];
                        CryptoState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CryptoState.index = 0;
                    while (CryptoState.index < length) {
                        chars[CryptoState.index] = (char) (chars[CryptoState.index] - params[2]);
                        CryptoState.index++;
                    }
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is passed on unchanged without being wrapped.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
