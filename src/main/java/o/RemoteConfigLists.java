package o;

import android.content.Context;

import java.util.Set;

/** The remote config's lists of strings by key (e.g. the SSO new-stack actions), as RemoteConfig keeps them. */
public class RemoteConfigLists {
    public final Store asInterface;

    public RemoteConfigLists(Context context) {
        asInterface = new Store(new RemoteConfig(context));
    }

    /** Whether the SSO new-stack web pages serve the action. */
    public boolean asInterface(String action) {
        return asInterface.getDefaultImpl("ssoNewStackActions").contains(action);
    }

    public static final class Store {
        private final RemoteConfig config;

        Store(RemoteConfig config) {
            this.config = config;
        }

        /** The set kept under the key, empty when none. */
        public Set<String> getDefaultImpl(String key) {
            return config.stringSet(key);
        }
    }
}
