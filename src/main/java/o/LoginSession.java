package o;

import android.content.Context;

/** What a login leaves behind: the session, the unlocked state, the count of wrong PINs and the stored PIN. */
public class LoginSession {
    public final SecureStorage store;
    private final SignedInUserSession session;
    private final LoginStatePreferences loginState;
    private final Context context;

    public LoginSession(Context context) {
        this.context = context.getApplicationContext();
        this.store = new SecureStorage(this.context);
        this.session = new SignedInUserSession(this.context);
        this.loginState = new LoginStatePreferences(this.context);
    }

    public void clearCredentials() {
        session.clear();
    }

    /** Ends the unlocked state of this session. */
    public void cancelPending() {
        loginState.run(false);
    }

    public void resetAttempts() {
        PinCheckPresenter.resetAttempts(context);
    }
}
