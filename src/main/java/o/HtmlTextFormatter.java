package o;

import android.text.Html;
import android.text.Spanned;

/** Turns the app's texts (which may hold simple HTML) into styled text. */
public class HtmlTextFormatter {
    public Spanned Cancellable(String text) {
        return Html.fromHtml(text == null ? "" : text, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The text with %s filled by the argument. */
    public Spanned Cancellable(String format, String argument) {
        return Cancellable(String.format(format, argument));
    }

    /** The text with its %s filled by the arguments in order. */
    public Spanned Cancellable(String format, String... arguments) {
        return Cancellable(String.format(format, (Object[]) arguments));
    }
}
