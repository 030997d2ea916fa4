package o;

/** What each request of the charges screens carries: the server, the channel, the app version and the session (cancel). */
public class ChargesRequestConfig {
    public final String Cancellable;
    public final String getDefaultImpl = "android";
    public final String asInterface = KeyboardAndSnackbarHelper.onTransact();
    public final Session cancel;

    public ChargesRequestConfig(String baseUrl, SignedInUserSession session) {
        this.Cancellable = baseUrl;
        this.cancel = new Session(session);
    }

    /** The session: getDefaultImpl() is its token. */
    public static final class Session {
        private final SignedInUserSession store;

        Session(SignedInUserSession store) {
            this.store = store;
        }

        public String getDefaultImpl() {
            return store.onTransact();
        }
    }
}
