package o;

import android.text.Spanned;

/** Turns the app's texts into styled text (readable-name build). */
public class TextFormatter {
    private final HtmlTextFormatter formatter = new HtmlTextFormatter();

    public Spanned format(String text) {
        return formatter.Cancellable(text);
    }

    /** The text with %s filled by the argument, styled. */
    public Spanned format(String text, String argument) {
        return formatter.Cancellable(text, argument);
    }

    /** The amount filled into the format, as plain text. */
    public String formatAmount(String format, String amount) {
        return format(format, amount).toString();
    }

    /** The text with its two %s filled, styled. */
    public Spanned format(String text, String first, String second) {
        return formatter.Cancellable(text, first, second);
    }

    /** The label's format filled with the value, as plain text. */
    public String formatWithLabel(String label, String value) {
        return format(label, value).toString();
    }
}
