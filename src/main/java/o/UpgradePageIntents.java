/*
 * Builds an ACTION_VIEW intent that opens an UpgradeExternalPage's uri in whatever app handles it.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Intents of the pages in UpgradeExternalPage. */
public final class UpgradePageIntents {
    private UpgradePageIntents() {
    }

    public static Intent getDefaultImpl(Context context, UpgradeExternalPage page) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(page.uri));
    }
}
