/*
 * Builds a view intent for the plan page URL taken from resources, with the line's number added as
 * the msisdn query parameter, which Uri.Builder encodes.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.R;

/** Opens the line's plan page. */
public final class NavigationIntents {
    private NavigationIntents() {
    }

    public static Intent createIntent(Context context, String msisdn) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.allowances_urls_plan)).buildUpon()
                .appendQueryParameter("msisdn", msisdn).build());
    }
}
