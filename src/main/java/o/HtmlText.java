package o;

/** Simple HTML text as styled text. */
public final class HtmlText {
    /** The text (which may hold simple HTML) as styled text. */
    public static CharSequence Cancellable(String text) {
        return new HtmlTextFormatter().Cancellable(text);
    }
}
