package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

/** What the session keeps besides the token: sets of strings by key (e.g. the SSO new-stack actions). */
public class Synchronized$SynchronizedRandomAccessList {
    public final Store asInterface;

    public Synchronized$SynchronizedRandomAccessList(Context context) {
        asInterface = new Store(context.getSharedPreferences("session", Context.MODE_PRIVATE));
    }

    /** Whether the SSO new-stack web pages serve the action. */
    public boolean asInterface(String action) {
        return asInterface.getDefaultImpl("ssoNewStackActions").contains(action);
    }

    public static final class Store {
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** The set kept under the key, empty when none. */
        public Set<String> getDefaultImpl(String key) {
            return prefs.getStringSet(key, Collections.emptySet());
        }
    }
}
