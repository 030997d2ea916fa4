package shared;

import android.app.Activity;
import android.content.Intent;

import o.Multimaps$TransformedEntriesMultimap$3;

/** Starts the next screens from the screen's activity. */
public class Navigator {
    /** The help screen (part settings-help). */
    public static final String HELP = "uk.co.ee.myee.help.view.HelpActivity";
    public final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    /** Opens help at the screen's help index. */
    public void openHelp(Multimaps$TransformedEntriesMultimap$3 helpIndex) {
        activity.startActivity(new Intent().setClassName(activity, HELP).putExtra("help-index", helpIndex));
    }

    /** Opens help for a screen of the readable-name build (part packs-topup). */
    public void openHelp(core.ScreenId screen) {
        activity.startActivity(new Intent().setClassName(activity, HELP).putExtra("help-index", screen));
    }
}
