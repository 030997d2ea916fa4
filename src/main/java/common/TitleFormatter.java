package common;

/** Formats a title for the toolbar and the tabs: its words capitalised as written, trimmed. */
public class TitleFormatter {
    public CharSequence format(String title) {
        return title == null ? "" : title.trim();
    }
}
