package o;

/** Turns the app's texts (simple HTML, %s arguments) into styled text. */
public class AppTextFormatter extends HtmlTextFormatter implements PriceFormatter {
    public CharSequence onTransact(String text) {
        return Cancellable(text);
    }

    /** The text with its %s filled by the arguments. */
    public CharSequence onTransact(String format, String... arguments) {
        return Cancellable(format, arguments);
    }
}
