package common;

/**
 * Whether changing a pack goes through the packs overlay first: the remote config's limit (on or off, and the
 * most times) against the times counted.
 */
public class OverlayLimiter {
    public final Config config;
    public int count;

    public OverlayLimiter(o.RemoteConfig remoteConfig) {
        this.config = new Config(remoteConfig);
    }

    public static final class Config {
        private final o.RemoteConfig remoteConfig;

        Config(o.RemoteConfig remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        public boolean isEnabled() {
            return remoteConfig.asInterface("packsOverlayLimitEnabled", false);
        }

        public int getMaxCount() {
            return remoteConfig.onTransact("packsOverlayMaxCount", 0);
        }
    }
}
