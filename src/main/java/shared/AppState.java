package shared;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

/** The app's push state: the messaging profile and push token, and whether push is allowed. */
public class AppState {
    public final ImiSession imiSession;
    public final NotificationManagerCompat notificationManager;
    public final PushSettings pushSettings;

    public AppState(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("imi_session", Context.MODE_PRIVATE);
        this.imiSession = new ImiSession(prefs);
        this.notificationManager = NotificationManagerCompat.from(context);
        this.pushSettings = new PushSettings(context);
    }

    /** The messaging profile of this device and its push token. */
    public static final class ImiSession {
        private final SharedPreferences prefs;

        ImiSession(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getProfileId() {
            return prefs.getString("profile_id", "");
        }

        public void setProfileId(String profileId) {
            prefs.edit().putString("profile_id", profileId).apply();
        }

        public String getPushToken() {
            return prefs.getString("push_token", "");
        }
    }

    /** Whether the user lets the app send push messages (on unless turned off). */
    public static final class PushSettings {
        private final Context context;

        PushSettings(Context context) {
            this.context = context;
        }

        /** The notification settings' marketing-push choice. */
        public boolean isPushEnabled() {
            return new core.PushPreferences(context).imiPush();
        }
    }
}
