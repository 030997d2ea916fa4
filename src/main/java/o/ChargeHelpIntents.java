package o;

import android.content.Context;
import android.content.Intent;

import uk.co.ee.myee.help.view.HelpItemActivity;

/** Opens the help page of a charge: its title and text (the picture is the help page's own). */
public final class ChargeHelpIntents {
    private ChargeHelpIntents() {
    }

    /** The help item's page. */
    public static Intent asInterface(Context context, ChargesHelpItem item) {
        return onTransact(context, 0, item.title, item.text);
    }

    public static Intent onTransact(Context context, int imageResId, String title, String text) {
        return HelpItemActivity.newIntent(context, new Multimaps$TransformedEntriesListMultimap(title, text, null,
                new java.util.ArrayList<>(), null, (byte) 0));
    }
}
