package com.galbevel.connect.core.internal.util;

/** Text helpers for logged and compared ids. */
public final class ICLogger {
    private ICLogger() {
    }

    /** A null id reads as the empty string, so ids compare without null checks. */
    public static String normalize(String value) {
        return value == null ? "" : value;
    }

    /** A message's text as a notification shows it: markup taken out. */
    public static String toPlainText(String value) {
        return android.text.Html.fromHtml(normalize(value)).toString();
    }
}
