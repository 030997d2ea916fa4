/*
 * Builds view intents whose address comes from a destination's string resource.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Intents that open a journey. */
public final class Intents {
    private Intents() {
    }

    public static Intent createIntent(Context context, Destinations destination) {
        // destination.url is a resource id, resolved through the context before parsing.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(destination.url)));
    }
}
