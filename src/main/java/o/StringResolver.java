package o;

import android.text.Spanned;

/** Turns the texts the server sends (which may hold simple HTML) into styled text. */
public class StringResolver {
    private final HtmlTextFormatter formatter = new HtmlTextFormatter();

    public Spanned resolve(String text) {
        return formatter.Cancellable(text);
    }
}
