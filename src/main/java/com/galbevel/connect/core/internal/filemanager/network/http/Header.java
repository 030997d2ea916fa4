/*
 * Holds a name/value header pair whose equality and hash treat null fields consistently. Alongside
 * it sit stateless static helpers: one wraps a throwable as an MQTT exception, one checks whether
 * a class can be loaded, and others search character sequences. containsChars turns its second
 * argument into a char array and delegates to containsAnyChar, which treats a surrogate pair as
 * one unit. countOccurrences counts matches that do not overlap.
 */
package com.galbevel.connect.core.internal.filemanager.network.http;

import android.text.TextUtils;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

public final class Header {
    private String name;
    private String value;

    public Header() {
    }

    public Header(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Header header = (Header) obj;
        // TextUtils.equals treats two nulls as equal, so two Headers built with the no-argument
        // constructor are equal, which matches hashCode mapping a null field to 0.
        if (TextUtils.equals(this.name, header.name) && TextUtils.equals(this.value, header.value)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For example, a null name with value "a" hashes to 0 * 31 + 97 = 97.
        return ((this.name == null ? 0 : this.name.hashCode()) * 31) + (this.value == null ? 0 : this.value.hashCode());
    }

    public final String toString() {
        return "Header[name=" + this.name + ",value=" + this.value + "]";
    }

    public static MqttException fromThrowable(Throwable th) {
        // The test compares the exact class name, so only GeneralSecurityException itself, not a
        // subclass, becomes an MqttSecurityException. A null throwable throws NullPointerException
        // at getClass.
        if (th.getClass().getName().equals("java.security.GeneralSecurityException")) {
            return new MqttSecurityException(th);
        }
        return new MqttException(th);
    }

    public static boolean classExists(String str) {
        boolean z;
        try {
            // Class.forName also initializes the class; only ClassNotFoundException is caught, so
            // any other error from loading or initialization propagates.
            Class.forName(str);
            z = true;
        } catch (ClassNotFoundException e) {
            z = false;
        }
        return z;
    }

    // Checks only the first two entries of the array.
    public static boolean containsAnyEqual(CharSequence charSequence, CharSequence[] charSequenceArr) {
        boolean z = false;
        // The array must have at least two entries or indexing throws. Once a match is found, the
        // short-circuit skips the remaining comparison; for example, ["a", "b"] with "b" returns
        // true.
        for (int i = 0; i < 2; i = (i + 1) % 128) {
            if (z || charSequenceArr[i].equals(charSequence)) {
                z = true;
            }
        }
        return z;
    }

    public static boolean containsChars(CharSequence charSequence, CharSequence charSequence2) {
        return containsAnyChar(charSequence, toCharArray(charSequence2));
    }

    // A high surrogate matches only together with its following low surrogate.
    private static boolean containsAnyChar(CharSequence charSequence, char[] cArr) {
        // A null or empty text or search set always yields false.
        if (isEmpty(charSequence) || isEmptyArray(cArr)) {
            return false;
        }
        int length = charSequence.length();
        int length2 = cArr.length;
        for (int i = 0; i < length; i++) {
            char charAt = charSequence.charAt(i);
            for (int i2 = 0; i2 < length2; i2++) {
                if (cArr[i2] == charAt) {
                    // A matching high surrogate counts only when it is the last search char or the
                    // next search char equals the next text char. A lone high surrogate at the end
                    // of the text fails the bound check, and the search moves on.
                    if (Character.isHighSurrogate(charAt)) {
                        if (i2 == length2 - 1) {
                            return true;
                        }
                        if (i >= length - 1 || cArr[i2 + 1] != charSequence.charAt(i + 1)) {
                            continue;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    private static boolean isEmptyArray(char[] cArr) {
        return cArr == null || cArr.length == 0;
    }

    private static char[] toCharArray(CharSequence charSequence) {
        // For a String, toCharArray returns a new array; any other sequence is copied one char at
        // a time.
        if (charSequence instanceof String) {
            return ((String) charSequence).toCharArray();
        }
        int length = charSequence.length();
        char[] cArr = new char[charSequence.length()];
        for (int i = 0; i < length; i++) {
            cArr[i] = charSequence.charAt(i);
        }
        return cArr;
    }

    public static int countOccurrences(CharSequence charSequence, CharSequence charSequence2) {
        if (isEmpty(charSequence) || isEmpty(charSequence2)) {
            return 0;
        }
        int i = 0;
        int i2 = 0;
        while (true) {
            // The search resumes just past each match, so overlaps are not counted: in "aaaa",
            // "aa" is found at 0 and 2, giving 2.
            int indexOf = charSequence.toString().indexOf(charSequence2.toString(), i);
            if (indexOf == -1) {
                return i2;
            }
            i2++;
            i = indexOf + charSequence2.length();
        }
    }
}
