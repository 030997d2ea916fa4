package common;

/** Turns the app's texts (simple HTML, %s arguments) into the texts screens show. */
public class StringFormatter extends o.HtmlTextFormatter {
    public CharSequence formatTitle(String title) {
        return Cancellable(title);
    }

    public String format(String format, String[] arguments) {
        return Cancellable(format, arguments).toString();
    }
}
