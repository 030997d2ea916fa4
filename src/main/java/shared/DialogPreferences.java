package shared;

import android.content.Context;
import android.content.SharedPreferences;

/** Which one-time dialogs the user has already seen. */
public class DialogPreferences {
    public final Prefs prefs;

    public DialogPreferences(Context context) {
        this.prefs = new Prefs(context.getSharedPreferences("dialogs", Context.MODE_PRIVATE));
    }

    public static final class Prefs {
        private final SharedPreferences prefs;

        Prefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** Whether the dialog before leaving the app for the web has been shown. */
        public boolean isWebBreakoutDialogShown() {
            return prefs.getBoolean("web_breakout_dialog_shown", false);
        }

        public void setWebBreakoutDialogShown(boolean shown) {
            prefs.edit().putBoolean("web_breakout_dialog_shown", shown).apply();
        }
    }
}
