package shared;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import uk.co.ee.myee.launcher.LauncherActivity;
import uk.co.ee.netlogger_plugin.services.ServiceHelper;

/**
 * Keeps the network-logging mode the user chose (and, for thirty days, when it ends) with the
 * account's email, and starts or stops the collector's logging service (MccService) in that mode;
 * the collector stops a thirty-day run itself when it ends. Its notification opens the app.
 */
public class LoggingTimer {
    private static final KClass<?> HOST = JvmClassMappingKt.getKotlinClass(LauncherActivity.class);
    private final Context context;
    private final SharedPreferences preferences;

    public LoggingTimer(Context context) {
        this.context = context;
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
        ServiceHelper.INSTANCE.startNetloggerServiceAlways(context, HOST, null);
    }

    /** Logging on for the given time. */
    public void enableFor(long millis) {
        set(LoggingMode.THIRTY_DAY, System.currentTimeMillis() + millis);
        ServiceHelper.INSTANCE.startNetloggerServiceAlwaysForThirtyDays(context, HOST, null);
    }

    public void enableWhileUsing() {
        set(LoggingMode.WHILE_USING, 0);
        ServiceHelper.INSTANCE.startNetloggerServiceWhenAppIsInUse(context, HOST, null);
    }

    public void disable() {
        set(LoggingMode.OFF, 0);
        ServiceHelper.INSTANCE.stopNetloggerService(context, false);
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
