package o;

import android.text.Html;
import android.text.Spanned;

/** Formats the app's content strings, which may hold simple HTML markup. */
public final class CmsFormatter {
    public Spanned format(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
