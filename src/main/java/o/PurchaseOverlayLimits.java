package o;

/**
 * Whether buying a pack or an add-on goes through its overlay first: the remote config's limits (on or off, and
 * the most times, for packs and for add-ons) against the times counted (onTransact).
 */
public class PurchaseOverlayLimits {
    public final Limits asInterface;
    public int onTransact;

    public PurchaseOverlayLimits(RemoteConfig remoteConfig) {
        this.asInterface = new Limits(remoteConfig);
    }

    public static final class Limits {
        private final RemoteConfig remoteConfig;

        Limits(RemoteConfig remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        /** Packs: the limit is on. */
        public boolean onRetainNonConfigurationInstance() {
            return remoteConfig.asInterface("packsOverlayLimitEnabled", false);
        }

        /** Packs: the most times. */
        public int OnBackPressedDispatcherOwner() {
            return remoteConfig.onTransact("packsOverlayMaxCount", 0);
        }

        /** Add-ons: the limit is on. */
        public boolean onSaveInstanceState() {
            return remoteConfig.asInterface("addonsOverlayLimitEnabled", false);
        }

        /** Add-ons: the most times. */
        public int addCancellableCallback() {
            return remoteConfig.onTransact("addonsOverlayMaxCount", 0);
        }
    }
}
