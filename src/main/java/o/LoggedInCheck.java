package o;

/** Whether a user is logged in. */
public class LoggedInCheck {
    private final forTag session;

    public LoggedInCheck(forTag session) {
        this.session = session;
    }

    public boolean cancel() {
        return !CollapsibleActionView.Cancellable(session.onTransact());
    }
}
