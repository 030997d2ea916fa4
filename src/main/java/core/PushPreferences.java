package core;

import android.content.Context;
import android.content.SharedPreferences;

import uk.co.ee.imi_connect_framework.utils.ImiConnectMessagingStore;

/**
 * The notification choices on this device: marketing pushes (IMI), kept as the messaging SDK's
 * push flag (its push service drops tokens and messages while it is off), and chat pushes.
 */
public class PushPreferences {
    private final Context context;
    private final SharedPreferences prefs;

    public PushPreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("notifications", Context.MODE_PRIVATE);
    }

    public boolean imiPush() {
        return !Boolean.TRUE.equals(ImiConnectMessagingStore.Companion.getInstance().isPushDisabled(context));
    }

    public void setImiPush(boolean enabled) {
        ImiConnectMessagingStore.Companion.getInstance().setDisabledPush(context, !enabled);
    }

    public boolean chatPush() {
        return prefs.getBoolean("chatPush", true);
    }

    public void setChatPush(boolean enabled) {
        prefs.edit().putBoolean("chatPush", enabled).apply();
    }
}
