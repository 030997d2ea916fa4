/*
 * Null-safe presence checks: text made only of whitespace counts as absent, and an array needs at
 * least one element.
 */
package com.galbevel.connect.core.internal.util;

/** Presence checks for text and arrays. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean hasItems(Object[] items) {
        return items != null && items.length > 0;
    }
}
