package o;

/** The texts of the help hub's screens, under readable names: HtmlTextFormatter's styled texts. */
public class Localizer extends HtmlTextFormatter {
    public CharSequence localize(String text) {
        return Cancellable(text);
    }

    /** The text with its %s filled by the arguments in order. */
    public CharSequence localize(String format, String... arguments) {
        return Cancellable(format, arguments);
    }
}
