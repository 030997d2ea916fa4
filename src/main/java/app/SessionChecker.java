/*
 * Treats the session as signed in when session.onTransact() returns a string that is neither null
 * nor zero-length; either of those counts as signed out.
 */
package app;

import o.SignedInUserSession;

/** Whether someone is signed in. */
public class SessionChecker {
    private final SignedInUserSession session;

    public SessionChecker(SignedInUserSession session) {
        this.session = session;
    }

    public boolean isSessionValid() {
        String token = session.onTransact();
        return token != null && !token.isEmpty();
    }
}
