package shared;

import o.forTag;

/** What each API request carries: the server, the channel and app version, and the session's token. */
public class ApiConfig {
    public final String baseUrl;
    public final String channel = "android";
    public final String appVersion = o.KeyboardAndSnackbarHelper.onTransact();
    public final Session session;

    public ApiConfig(String baseUrl, forTag session) {
        this.baseUrl = baseUrl;
        this.session = new Session(session);
    }

    public static final class Session {
        private final forTag store;

        Session(forTag store) {
            this.store = store;
        }

        public String getToken() {
            return store.onTransact();
        }
    }
}
