package common;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import o.RemoteConfig;

/** The remote config, as the tabs read it: remoteConfig.getStringSet(key) is a comma-separated value's items. */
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
            String value = config.string(key, "");
            if (value.trim().isEmpty()) {
                return Collections.emptySet();
            }
            Set<String> items = new LinkedHashSet<>();
            for (String item : value.split(",")) {
                items.add(item.trim());
            }
            return items;
        }
    }
}
