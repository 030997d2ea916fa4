package o;

/** Logs the user out: session, stored login state and the user's data. */
public class UserLogout {
    public final Cleaner Cancellable;
    private final SignedInUserSession session;
    private final LoginStatePreferences loginState;

    public UserLogout(SignedInUserSession session, LoginStatePreferences loginState, android.content.Context context) {
        this.session = session;
        this.loginState = loginState;
        this.Cancellable = new Cleaner(context);
    }

    /** Drops the session. */
    public void Cancellable() {
        session.clear();
    }

    /** Forgets the registered user. */
    public void cancel() {
        loginState.registeredUser(false);
    }

    /** Forgets the PIN prompt state. */
    public void onTransact() {
        loginState.run(false);
    }

    /** Clears the user's cached data. */
    public static final class Cleaner {
        private final android.content.Context context;

        Cleaner(android.content.Context context) {
            this.context = context.getApplicationContext();
        }

        public void cancel() {
            context.getSharedPreferences("account", android.content.Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
