/*
 * Stateless and cannot be instantiated; encodeToString passes both arguments unchanged to
 * android.util.Base64.
 */
package com.bralatro.mcc.api.tools;

/** Base64 encoding with android.util.Base64's flags. */
public final class Base64 {
    private Base64() {}

    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }
}
