package common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.R;

/** The insurer's claim page, opened in the browser. */
public final class ClaimIntentFactory {
    private ClaimIntentFactory() {
    }

    public static Intent create(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.global_urls_insuranceClaimUrl)));
    }
}
