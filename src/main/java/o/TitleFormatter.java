package o;

/** Help texts (which may hold simple HTML) as styled text. */
public class TitleFormatter {
    private final HtmlTextFormatter styler = new HtmlTextFormatter();

    public CharSequence format(String text) {
        return styler.Cancellable(text);
    }
}
