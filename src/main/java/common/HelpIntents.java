package common;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import o.Multimaps$TransformedEntriesListMultimap;
import uk.co.ee.myee.help.view.HelpItemActivity;

/** A help page with a title and a text (the help item screen; the icon is the screen's own). */
public final class HelpIntents {
    private HelpIntents() {
    }

    public static Intent create(Context context, int icon, String title, String message) {
        return HelpItemActivity.newIntent(context, new Multimaps$TransformedEntriesListMultimap(title, message, null,
                new ArrayList<>(), "help " + title, (byte) 0));
    }
}
