package shared;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the network-logging mode the user chose (and, for thirty days, when it ends) with the
 * account's email. The network data collector (part collector, com.bralatro) reads this choice to
 * run its logging service; until it is in the build, this stored choice is where each option ends.
 */
public class LoggingTimer {
    private final SharedPreferences preferences;

    public LoggingTimer(Context context) {
        preferences = context.getSharedPreferences("netlogger", Context.MODE_PRIVATE);
    }

    public void setEmail(String email) {
        preferences.edit().putString("email", email).apply();
    }

    public String email() {
        return preferences.getString("email", null);
    }

    /** Logging on with no end. */
    public void enable() {
        set(LoggingMode.ON, 0);
    }

    /** Logging on for the given time. */
    public void enableFor(long millis) {
        set(LoggingMode.THIRTY_DAY, System.currentTimeMillis() + millis);
    }

    public void enableWhileUsing() {
        set(LoggingMode.WHILE_USING, 0);
    }

    public void disable() {
        set(LoggingMode.OFF, 0);
    }

    /** The mode now: a timed mode whose end has passed is off. */
    public LoggingMode mode() {
        LoggingMode mode = LoggingMode.valueOf(preferences.getString("mode", LoggingMode.OFF.name()));
        if (mode == LoggingMode.THIRTY_DAY && System.currentTimeMillis() >= until()) {
            return LoggingMode.OFF;
        }
        return mode;
    }

    /** When timed logging ends (ms since the epoch). */
    public long until() {
        return preferences.getLong("until", 0);
    }

    private void set(LoggingMode mode, long until) {
        preferences.edit().putString("mode", mode.name()).putLong("until", until).apply();
    }
}
