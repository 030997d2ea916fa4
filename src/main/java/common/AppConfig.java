package common;

import android.content.Context;

import java.util.Set;

import o.RemoteConfig;

/** The remote config, as the tabs read it: remoteConfig.getStringSet(key) is the strings of the config's list. */
public class AppConfig {
    public final Config remoteConfig;

    public AppConfig(Context context) {
        this.remoteConfig = new Config(new RemoteConfig(context));
    }

    public static final class Config {
        private final RemoteConfig config;

        Config(RemoteConfig config) {
            this.config = config;
        }

        public Set<String> getStringSet(String key) {
            return config.stringSet(key);
        }
    }
}
