package o;

import android.content.Context;

import java.io.File;

/** Clears what the app keeps of the signed-in user on logout. */
public class LogoutHelper {
    /** The stored session (token and name). */
    public final SignedInUserSession storage;
    private final LoginStatePreferences loginState;
    private final Context context;

    public LogoutHelper(Context context, SignedInUserSession storage, LoginStatePreferences loginState) {
        this.context = context.getApplicationContext();
        this.storage = storage;
        this.loginState = loginState;
    }

    /** The PIN is asked for again. */
    public void clearSession() {
        loginState.run(false);
    }

    public void clearCache() {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public void clearPreferences() {
        context.getSharedPreferences("login_state", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
