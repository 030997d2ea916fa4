package common;

import android.text.Spanned;

/** Turns the app's texts (simple HTML, %s arguments) into styled or plain text. */
public class TextFormatter extends o.TextFormatter {
    public Spanned formatHtml(String text) {
        return format(text);
    }

    public Spanned formatHtml(String text, String argument) {
        return format(text, argument);
    }

    /** The text with %s filled by an already formatted argument, as plain text. */
    public String format(String text, CharSequence argument) {
        return format(text, argument.toString()).toString();
    }
}
