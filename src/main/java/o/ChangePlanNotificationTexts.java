package o;

/** The change-my-plan notification: title (Cancellable), body (asInterface) and button text (cancel). */
public class ChangePlanNotificationTexts {
    public final String Cancellable;
    public final String asInterface;
    public final String cancel;

    public ChangePlanNotificationTexts(String title, String body, String button) {
        this.Cancellable = title;
        this.asInterface = body;
        this.cancel = button;
    }
}
