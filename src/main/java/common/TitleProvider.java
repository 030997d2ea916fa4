package common;

/** A page's title for the toolbar, trimmed. */
public class TitleProvider {
    public CharSequence getTitle(String title) {
        return title == null ? "" : title.trim();
    }
}
