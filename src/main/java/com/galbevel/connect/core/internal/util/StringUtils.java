/*
 * Treats text as present when it is neither null nor zero-length; text made only of spaces still
 * counts.
 */
package com.galbevel.connect.core.internal.util;

import android.text.TextUtils;

/** Presence check for text. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
