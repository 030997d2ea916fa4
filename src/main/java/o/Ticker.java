package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Intents to a smart benefit's help. */
public final class Ticker {
    private Ticker() {
    }

    /** Opens the help page. */
    public static Intent getDefaultImpl(Context context, Multimaps$TransformedEntriesListMultimap help) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(help.url));
    }
}
