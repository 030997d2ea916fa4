/*
 * Turns loosely typed configuration text into values. parseJson builds a JSONObject from a string,
 * getValue and getString read its fields, and parseBoolean turns a Boolean or a String into a
 * boolean. Errors are caught, their stack trace is printed, and a fallback of null, false or "" is
 * returned instead of an exception. A String counts as true through a prefix check in hasPrefix
 * against text produced by the XOR decoder.
 */
package com.galbevel.connect.core.internal.policy.parser;

import android.view.ViewConfiguration;

import com.cipher.state.XorDecoderState;
import com.galbevel.connect.core.internal.util.TextUtil;

import org.json.JSONObject;

public final class PolicyParser {

    private static int index;
    /**
     * A 64-bit key mixed into each char by decryptString, multiplied by that char's position.
     */
    private static long key = -2189770275060574687L;
    private static int lastIndex = 1;

    /**
     * A Boolean is returned unboxed and a String goes through hasPrefix. Null and any other type,
     * such as Integer 1, give false.
     */
    public static boolean parseBoolean(Object obj) {
        int current = lastIndex;
        int i = current + 13;
        index = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        if (obj != null) {
            if (!(obj instanceof String)) {
                if (!(obj instanceof Boolean)) {
                    current += 19;
                    index = current % 128;
                } else {
                    try {
                        return (Boolean) obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    return hasPrefix((String) obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        index = (lastIndex + 31) % 128;
        return false;
    }

    /**
     * The string is trimmed first, so leading spaces do not stop a match. Input that
     * TextUtil.isNotEmpty rejects gives false. startsWith is case-sensitive.
     */
    private static boolean hasPrefix(String str) {
        boolean notEmpty = TextUtil.isNotEmpty(str);
        boolean matched = false;
        if (notEmpty) {
            String trimmed = str.trim();
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
            Object[] result = new Object[1];
            decryptString("", (jumpTapTimeout >> 16) + 1, result);
            if (trimmed.startsWith(((String) result[0]).intern())) {
                int current = index;
                int i = current + 67;
                lastIndex = i % 128;
                if (i % 2 != 0) {
                    matched = true;
                }
                current += 47;
                lastIndex = current % 128;
                if (current % 2 == 0) {
                    throw new ArithmeticException();
                }
                return matched;
            }
        }
        lastIndex = (index + 81) % 128;
        return false;
    }

    /**
     * Returns null both for empty input and for text that JSONObject rejects, since the
     * JSONException is caught here.
     */
    public static JSONObject parseJson(String str) {
        lastIndex = (index + 77) % 128;
        try {
            if (TextUtil.isNotEmpty(str)) {
                return new JSONObject(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        index = (lastIndex + 85) % 128;
        return null;
    }

    /**
     * JSONObject.get throws when the key is missing; that exception is caught here, so a missing
     * key gives null, the same as a null object.
     */
    public static Object getValue(JSONObject jSONObject, String str) {
        int i = index + 67;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        if (jSONObject != null) {
            Object obj;
            try {
                obj = jSONObject.get(str);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            lastIndex = (index + 23) % 128;
            return obj;
        }
        return null;
    }

    /**
     * For a null object this returns "". Otherwise optString gives "" for a missing key and turns
     * non-string values into text, so 5 comes back as "5".
     */
    public static String getString(JSONObject jSONObject, String str) {
        int i = index + 27;
        int i2 = i % 128;
        lastIndex = i2;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        if (jSONObject == null) {
            i2 += 53;
            index = i2 % 128;
            return "";
        }
        return jSONObject.optString(str);
    }

    // Decodes an obfuscated string by XOR with the leading four chars and the key into result[0]
    private static void decryptString(String str, int length, Object[] result) {
        char[] chars = str != null ? str.toCharArray() : null;
        String decoded;
        synchronized (XorDecoderState.lock) {
            // XorDecoderState.prepare builds the working array. Its first four chars act as a
            // repeating key and are dropped from the result.
            char[] charArray = XorDecoderState.prepare(key, chars, length);
            XorDecoderState.index = 4;
            while (XorDecoderState.index < charArray.length) {
                XorDecoderState.position = XorDecoderState.index - 4;
                // Each char after the first four is XORed with key char (index % 4) and with
                // position × key, cut down to 16 bits by the char cast.
                charArray[XorDecoderState.index] = (char) (int) (charArray[XorDecoderState.index]
                        ^ charArray[XorDecoderState.index % 4]
                        ^ XorDecoderState.position * key);
                XorDecoderState.index++;
            }
            decoded = new String(charArray, 4, charArray.length - 4);
        }
        result[0] = decoded;
    }
}
