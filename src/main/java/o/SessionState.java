package o;

/** The session as the top-up screens see it: signed in, and whether a top-up was left in progress. */
public class SessionState {
    private static boolean topUpInProgress;
    private final SignedInUserSession session;

    public SessionState(SignedInUserSession session) {
        this.session = session;
    }

    public boolean isLoggedIn() {
        return session.onTransact() != null;
    }

    public boolean isTopUpInProgress() {
        return topUpInProgress;
    }

    public void setTopUpInProgress(boolean inProgress) {
        topUpInProgress = inProgress;
    }
}
