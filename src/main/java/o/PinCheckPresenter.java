package o;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PIN check: the PIN entered is compared with the stored hash. Its view (PinCheckView) hears
 * cancel() when it is right, asInterface() when it is wrong, and onTransact() at the third wrong
 * PIN in a row.
 */
public class PinCheckPresenter extends ActivityPresenter {
    static final int MAX_ATTEMPTS = 3;
    private final SharedPreferences prefs;

    public PinCheckPresenter(Context context) {
        prefs = context.getSharedPreferences("pin", Context.MODE_PRIVATE);
    }

    static void resetAttempts(Context context) {
        context.getSharedPreferences("pin", Context.MODE_PRIVATE).edit().remove("failedAttempts").apply();
    }

    public void getDefaultImpl(String pin, boolean countAttempt) {
        PinCheckView screen = (PinCheckView) view;
        String stored = prefs.getString("pinHash", "");
        if (!stored.isEmpty() && stored.equals(PinSetupPresenter.hash(pin))) {
            prefs.edit().remove("failedAttempts").apply();
            screen.cancel();
            return;
        }
        int failed = prefs.getInt("failedAttempts", 0) + (countAttempt ? 1 : 0);
        prefs.edit().putInt("failedAttempts", failed).apply();
        if (failed >= MAX_ATTEMPTS) {
            screen.onTransact();
        } else {
            screen.asInterface();
        }
    }
}
