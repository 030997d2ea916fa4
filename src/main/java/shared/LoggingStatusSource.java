package shared;

import android.content.Context;
import android.os.Build;

import java.text.DateFormat;
import java.util.Date;

import uk.co.ee.myee.R;

/** The logging state now, from the stored choice. */
public class LoggingStatusSource {
    private final Context context;
    private final LoggingTimer timer;

    public LoggingStatusSource(Context context, LoggingTimer timer) {
        this.context = context;
        this.timer = timer;
    }

    public LoggingStatus currentStatus() {
        LoggingMode mode = timer.mode();
        CharSequence label = mode == LoggingMode.THIRTY_DAY
                ? context.getString(R.string.settingsNetLogger_thirtyDays_until, DateFormat.getDateInstance().format(new Date(timer.until())))
                : context.getString(R.string.settingsNetLogger_thirtyDays_info);
        // Location "only while using the app" is a separate grant from Android 10 on.
        return new LoggingStatus(mode, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q, label);
    }
}
