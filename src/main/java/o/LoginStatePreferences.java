package o;

import android.content.Context;
import android.content.SharedPreferences;

/** Login, PIN and fingerprint state kept across launches. */
public class LoginStatePreferences {
    private final SharedPreferences prefs;
    private final SharedPreferences pin;

    public LoginStatePreferences(Context context) {
        prefs = context.getSharedPreferences("login_state", Context.MODE_PRIVATE);
        pin = context.getSharedPreferences("pin", Context.MODE_PRIVATE);
    }

    /** Whether a PIN is set and in use. */
    public boolean run() {
        return prefs.getBoolean("pinEnabled", true) && !pin.getString("pinHash", "").isEmpty();
    }

    /** Whether contacts may be read (the phone contacts setting is on). */
    public boolean OnBackPressedDispatcher$OnBackPressedCancellable() {
        return remove();
    }

    /** Whether the phone contacts setting is on. */
    public boolean remove() {
        return prefs.getBoolean("phoneContacts", false);
    }

    /** Turns the phone contacts setting on or off. */
    public void ComponentActivity$1(boolean enabled) {
        prefs.edit().putBoolean("phoneContacts", enabled).apply();
    }

    /** Forgets the PIN (at log out). */
    public void getLifecycle() {
        pin.edit().clear().apply();
    }

    public void setPinEnabled(boolean enabled) {
        prefs.edit().putBoolean("pinEnabled", enabled).apply();
    }

    /** Whether the PIN was entered in this session. */
    public void run(boolean unlocked) {
        prefs.edit().putBoolean("unlocked", unlocked).apply();
    }

    /** Whether the PIN prompt was already shown. */
    public boolean onRetainCustomNonConfigurationInstance() {
        return prefs.getBoolean("pinPromptViewed", false);
    }

    /** The PIN prompt was shown. */
    public void getText() {
        prefs.edit().putBoolean("pinPromptViewed", true).apply();
    }

    /** The PIN prompt was dismissed. */
    public void startActionMode() {
        prefs.edit().putBoolean("pinPromptDismissed", true).apply();
    }

    /** Whether fingerprint login is on. */
    public boolean addCallback() {
        return prefs.getBoolean("fingerprintEnabled", false);
    }

    /** Fingerprint login was offered. */
    public void setHomeActionContentDescription() {
        prefs.edit().putBoolean("fingerprintOffered", true).apply();
    }

    /** Turns fingerprint login on or off. */
    public void getLastCustomNonConfigurationInstance(boolean enabled) {
        prefs.edit().putBoolean("fingerprintEnabled", enabled).apply();
    }

    /** Whether a user has logged in on this device (the email field is then fixed). */
    public boolean ImmLeaksCleaner() {
        return prefs.getBoolean("registeredUser", false);
    }

    public void registeredUser(boolean registered) {
        prefs.edit().putBoolean("registeredUser", registered).apply();
    }

    /** Clears the maintenance state after maintenance ended. */
    public void asInterface() {
        prefs.edit().remove("maintenance").apply();
    }

    /** The version-upgrade tour was seen by this kind of user. */
    public void Cancellable(LinePaymentType tariffType, LineUserRole userType, CustomerSegment segment) {
        prefs.edit().putString("versionUpgradeSeen", tariffType + "/" + userType + "/" + segment).apply();
    }

    /** Whether this kind of user has seen the version-upgrade tour. */
    public boolean versionUpgradeSeen(LinePaymentType tariffType, LineUserRole userType, CustomerSegment segment) {
        return (tariffType + "/" + userType + "/" + segment).equals(prefs.getString("versionUpgradeSeen", ""));
    }

    /** Whether add-ons are bought in the app rather than on the web, as the add-ons overlay was answered. */
    public void onCreate(boolean inApp) {
        prefs.edit().putBoolean("addonsInApp", inApp).apply();
    }

    /** The add-ons direct-purchase overlay was answered, so it doesn't show again. */
    public void setPosition() {
        prefs.edit().putBoolean("addonsOverlaySeen", true).apply();
    }

    /** Whether packs are bought in the app rather than on the web, as the packs overlay was answered. */
    public void getOnBackPressedDispatcher(boolean inApp) {
        prefs.edit().putBoolean("packsInApp", inApp).apply();
    }

    /** The packs direct-purchase overlay was answered, so it doesn't show again. */
    public void ActionBarDrawerToggle() {
        prefs.edit().putBoolean("packsOverlaySeen", true).apply();
    }
}
