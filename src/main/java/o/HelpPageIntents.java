package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.help.view.HelpItemActivity;

/** Intents to a help page: a web page (a smart benefit's help), else the help item's own page. */
public final class HelpPageIntents {
    private HelpPageIntents() {
    }

    /** Opens the help page. */
    public static Intent getDefaultImpl(Context context, Multimaps$TransformedEntriesListMultimap help) {
        if (help.url != null) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(help.url));
        }
        return HelpItemActivity.newIntent(context, help);
    }
}
