package core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The notification choices on this device: marketing pushes (IMI) and chat pushes. The messaging
 * SDK (part connect, com.galbevel) holds the IMI push flag on its side; until it is in the build,
 * the choice the app makes is kept here.
 */
public class PushPreferences {
    private final SharedPreferences prefs;

    public PushPreferences(Context context) {
        prefs = context.getSharedPreferences("notifications", Context.MODE_PRIVATE);
    }

    public boolean imiPush() {
        return prefs.getBoolean("imiPush", true);
    }

    public void setImiPush(boolean enabled) {
        prefs.edit().putBoolean("imiPush", enabled).apply();
    }

    public boolean chatPush() {
        return prefs.getBoolean("chatPush", true);
    }

    public void setChatPush(boolean enabled) {
        prefs.edit().putBoolean("chatPush", enabled).apply();
    }
}
