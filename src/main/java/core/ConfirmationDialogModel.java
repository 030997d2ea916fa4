/*
 * An immutable holder of the four texts a confirmation dialog needs, in the same order the dialog
 * fragment's newInstance takes them.
 */
package core;

/** The texts of a confirmation dialog. */
public final class ConfirmationDialogModel {
    public final String title;
    public final String message;
    public final String acceptText;
    public final String declineText;

    public ConfirmationDialogModel(String title, String message, String acceptText, String declineText) {
        this.title = title;
        this.message = message;
        this.acceptText = acceptText;
        this.declineText = declineText;
    }
}
