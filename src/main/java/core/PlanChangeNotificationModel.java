package core;

/** Tells that the account's price plan has changed, with a help link. */
public class PlanChangeNotificationModel implements ListItem {
    public final String message;

    public PlanChangeNotificationModel(String message) {
        this.message = message;
    }
}
