/*
 * Immutable holder of six dialog strings set once in the constructor. Any of them may be null,
 * because the constructor checks none.
 */
package common;

/** A dialog's texts, and the web page its link opens (or null). */
public class DialogModel {
    public final String title;
    public final String message;
    public final String confirmText;
    public final String cancelText;
    public final String secondaryText;
    public final String breakToWebUrl;

    /**
     * Confirm comes before cancel, then the secondary text, then the url; all six are strings, so
     * a swapped argument still compiles.
     */
    public DialogModel(String title, String message, String confirmText, String cancelText, String secondaryText, String breakToWebUrl) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.secondaryText = secondaryText;
        this.breakToWebUrl = breakToWebUrl;
    }
}
