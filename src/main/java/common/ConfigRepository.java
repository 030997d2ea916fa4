package common;

import java.util.Set;

import o.RemoteConfig;

/** The remote config, as the bills screens read it. */
public class ConfigRepository {
    public final Config config;

    public ConfigRepository(RemoteConfig remoteConfig) {
        config = new Config(remoteConfig);
    }

    public static final class Config {
        private final RemoteConfig remoteConfig;

        Config(RemoteConfig remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        /** The strings of the config's list under the key, empty when none. */
        public Set<String> getStringSet(String key) {
            return remoteConfig.stringSet(key);
        }
    }
}
