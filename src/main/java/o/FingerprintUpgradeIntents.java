package o;

import android.app.Activity;
import android.content.Intent;

import uk.co.ee.myee.sc.ui.fingerprint.FingerprintEnabledActivity;

/** Login by fingerprint: the fingerprint screen, in its upgrade form (the user can now log in with a fingerprint). */
public final class FingerprintUpgradeIntents {
    private FingerprintUpgradeIntents() {
    }

    public static Intent asInterface(Activity activity) {
        return FingerprintEnabledActivity.newIntent(activity, FingerprintEnabledActivity.FingerprintState.UPGRADE);
    }
}
