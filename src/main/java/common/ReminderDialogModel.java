package common;

/** The texts of a reminder dialog, and the reminder (add-on id) it is about. */
public class ReminderDialogModel {
    public final String title;
    public final String message;
    public final String confirmText;
    public final String cancelText;
    public final Object reminderId;

    public ReminderDialogModel(String title, String message, String confirmText, String cancelText, Object reminderId) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.reminderId = reminderId;
    }
}
