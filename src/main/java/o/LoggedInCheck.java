package o;

/** Whether a user is logged in. */
public class LoggedInCheck {
    private final SignedInUserSession session;

    public LoggedInCheck(SignedInUserSession session) {
        this.session = session;
    }

    public boolean cancel() {
        return !BlankStringCheck.Cancellable(session.onTransact());
    }
}
