package o;

import android.text.Spanned;

/** Turns the app's texts into styled text (readable-name build). */
public class TextFormatter {
    private final Recreator$SavedStateProvider formatter = new Recreator$SavedStateProvider();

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
}
