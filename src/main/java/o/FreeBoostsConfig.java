package o;

import android.content.Context;

import java.util.Set;

/** The remote config the free boosts page reads (asInterface). */
public class FreeBoostsConfig {
    public final Values asInterface;

    public FreeBoostsConfig(Context context) {
        this.asInterface = new Values(new common.AppConfig(context).remoteConfig);
    }

    /** The config's values. */
    public static final class Values {
        private final common.AppConfig.Config config;

        Values(common.AppConfig.Config config) {
            this.config = config;
        }

        /** The strings of the config's list. */
        public Set<String> onTransact(String key) {
            return config.getStringSet(key);
        }
    }
}
