package o;

/** Turns the app's texts (simple HTML) into styled text. */
public class TextResolver extends HtmlTextFormatter {
    public CharSequence resolve(String text) {
        return Cancellable(text);
    }
}
