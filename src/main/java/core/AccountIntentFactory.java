package core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.R;

/** Opens the line's account page (when it can't upgrade yet). */
public final class AccountIntentFactory {
    private AccountIntentFactory() {
    }

    public static Intent createIntent(Context context, String msisdn) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.allowances_urls_account)).buildUpon()
                .appendQueryParameter("msisdn", msisdn).build());
    }
}
