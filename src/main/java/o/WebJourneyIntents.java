package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.R;

/** Intents that hand a journey over to the web. */
public final class WebJourneyIntents {
    private WebJourneyIntents() {
    }

    /** Opens the journey's page, with the email address when one is known. */
    public static Intent cancel(Context context, String email, WebJourney journey) {
        Uri.Builder uri = Uri.parse(context.getString(R.string.global_urls_registration)).buildUpon();
        if (email != null) {
            uri.appendQueryParameter("email", email);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build());
    }
}
