package shared;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import o.Multimaps$TransformedEntriesListMultimap;
import uk.co.ee.myee.help.view.HelpItemActivity;

/** The intent of a contextual help page: a help item's page with the title and text (the picture isn't shown). */
public final class HelpIntentFactory {
    private HelpIntentFactory() {
    }

    public static Intent create(Context context, int imageRes, String title, String info) {
        return HelpItemActivity.newIntent(context, new Multimaps$TransformedEntriesListMultimap(title, info, null, new ArrayList<>(), null, (byte) 0));
    }
}
