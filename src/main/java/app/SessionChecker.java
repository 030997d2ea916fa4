package app;

import o.forTag;

/** Whether someone is signed in. */
public class SessionChecker {
    private final forTag session;

    public SessionChecker(forTag session) {
        this.session = session;
    }

    public boolean isSessionValid() {
        String token = session.onTransact();
        return token != null && !token.isEmpty();
    }
}
