/*
 * Builds a VIEW intent for the upgrade link kept in a string resource, and leaves it to the system
 * to choose which app opens it.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.R;

/** Opens the upgrade page. */
public final class UpgradeIntentFactory {
    private UpgradeIntentFactory() {
    }

    public static Intent createIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.allowances_urls_upgrade)));
    }
}
