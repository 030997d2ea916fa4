package shared;

import o.SignedInUserSession;

/** What each API request carries: the server, the channel and app version, and the session's token. */
public class ApiConfig {
    public final String baseUrl;
    public final String channel = "android";
    public final String appVersion = o.KeyboardAndSnackbarHelper.onTransact();
    public final Session session;

    public ApiConfig(String baseUrl, SignedInUserSession session) {
        this.baseUrl = baseUrl;
        this.session = new Session(session);
    }

    public static final class Session {
        private final SignedInUserSession store;

        Session(SignedInUserSession store) {
            this.store = store;
        }

        public String getToken() {
            return store.onTransact();
        }
    }
}
