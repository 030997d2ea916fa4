package o;

import android.app.Activity;

import shared.Subscription;
import uk.co.ee.myee.home.CurrentLine;

/** The pack journey's start: the line the home screen shows (its number is the pack screens' id of it). */
public final class PackInfo {
    private final Activity activity;

    public PackInfo(Activity activity) {
        this.activity = activity;
    }

    public String getPackId() {
        Subscription line = CurrentLine.of(activity);
        return line == null ? null : line.getMsisdn();
    }
}
