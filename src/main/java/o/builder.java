package o;

/** Whether a user is logged in. */
public class builder {
    private final forTag session;

    public builder(forTag session) {
        this.session = session;
    }

    public boolean cancel() {
        return !CollapsibleActionView.Cancellable(session.onTransact());
    }
}
