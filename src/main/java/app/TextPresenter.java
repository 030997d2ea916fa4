package app;

/** Turns the app's texts (simple HTML) into styled text. */
public class TextPresenter extends o.HtmlTextFormatter {
    public CharSequence format(String text) {
        return Cancellable(text);
    }
}
