package o;

/** Ends the signed-in session. */
public class SessionManager {
    private final SignedInUserSession session;

    public SessionManager(SignedInUserSession session) {
        this.session = session;
    }

    /** Forgets the session's token and name; expired tells a session that ran out from a logout. */
    public void endSession(boolean expired) {
        session.clear();
    }

    /** Whether the session ended (no one is signed in any more). */
    public boolean isSessionExpired() {
        return session.onTransact() == null;
    }
}
