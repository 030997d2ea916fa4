/*
 * Builds the soft-upgrade dialog's four texts, each read from remote config with the app's own
 * string as the fallback.
 */
package o;

import android.content.Context;

import uk.co.ee.myee.R;

/** Makes the soft-upgrade dialog's texts from the softUpgrade.* config keys, the app's strings as defaults. */
public class SoftUpgradeTextsFactory {
    private final Context context;
    private final RemoteConfig config;

    public SoftUpgradeTextsFactory(Context context, RemoteConfig config) {
        // Keeps only the application context, so the factory does not hold the activity it was
        // given.
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /**
     * All four fallback strings are looked up on every call, even when config supplies the values.
     */
    public Object asInterface() {
        return new SoftUpgradeDialogTexts(
                config.string("softUpgrade.title", context.getString(R.string.notifications_softUpgrade_title)),
                config.string("softUpgrade.info", context.getString(R.string.notifications_softUpgrade_info)),
                config.string("softUpgrade.ctaAccept", context.getString(R.string.notifications_softUpgrade_ctaAccept)),
                config.string("softUpgrade.ctaDecline", context.getString(R.string.notifications_softUpgrade_ctaDecline)));
    }
}
