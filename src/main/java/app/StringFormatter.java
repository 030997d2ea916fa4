package app;

/** Turns the app's texts (simple HTML, %s arguments) into styled text. */
public class StringFormatter extends o.HtmlTextFormatter {
    public CharSequence format(String text) {
        return Cancellable(text);
    }

    public CharSequence format(String format, String... arguments) {
        return Cancellable(format, arguments);
    }
}
