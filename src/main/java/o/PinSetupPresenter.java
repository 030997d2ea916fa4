/*
 * Stores a new PIN once it has been entered twice. confirm compares the two entries: on a match it
 * saves the PIN's SHA-256 hex hash under pinHash in the pin preferences and calls the view's
 * onTransact; otherwise the view hears asInterface and nothing is saved. PinCheckPresenter reads
 * the same preferences and compares through hash.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** PIN presenter: sets the PIN when the confirmation matches the first entry; only its hash is kept. */
public class PinSetupPresenter extends ActivityPresenter {
    private final SharedPreferences prefs;

    public PinSetupPresenter(Context context) {
        prefs = context.getSharedPreferences("pin", Context.MODE_PRIVATE);
    }

    public void confirm(String first, String second) {
        PinSetupView screen = (PinSetupView) view;
        // A null first entry counts as a mismatch, so equals is never called on null.
        if (first == null || !first.equals(second)) {
            screen.asInterface();
            return;
        }
        prefs.edit().putString("pinHash", hash(first)).apply();
        screen.onTransact();
    }

    /** Whether a PIN is set. */
    public boolean pinSet() {
        return prefs.contains("pinHash");
    }

    static String hash(String pin) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8))) {
                // Each digest byte becomes two lowercase hex digits, so the result is always 64
                // characters; for example, byte 0x0a gives "0a", with the zero kept.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
