package common;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashSet;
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
            Set<String> set = new HashSet<>();
            String json = remoteConfig.string(key, null);
            if (json != null && json.trim().startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                    set.add(e.getAsString());
                }
            }
            return set;
        }
    }
}
