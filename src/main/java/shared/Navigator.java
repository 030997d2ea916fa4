package shared;

import android.app.Activity;

import o.Multimaps$TransformedEntriesMultimap$3;
import o.HelpScreenModel;
import o.LinePaymentType;
import uk.co.ee.myee.help.view.HelpActivity;

/** Starts the next screens from the screen's activity. */
public class Navigator {
    public final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    /** Opens help at the screen's help index. */
    public void openHelp(Multimaps$TransformedEntriesMultimap$3 helpIndex) {
        activity.startActivity(HelpActivity.createIntent(activity, helpModel(helpIndex.name())));
    }

    /** Opens help for a screen of the readable-name build. */
    public void openHelp(core.ScreenId screen) {
        activity.startActivity(HelpActivity.createIntent(activity, helpModel(screen.name())));
    }

    /**
     * The help screen's model for a screen's help index, by its name: the section of that name (none when there
     * is no such section: the line's own index), the kind of line its name starts with, and no hub.
     */
    public static HelpScreenModel helpModel(String index) {
        Multimaps$TransformedEntriesMultimap$3 section = null;
        for (Multimaps$TransformedEntriesMultimap$3 each : Multimaps$TransformedEntriesMultimap$3.values()) {
            if (each.name().equals(index)) section = each;
        }
        LinePaymentType kind = LinePaymentType.UNDEFINED;
        for (LinePaymentType each : LinePaymentType.values()) {
            if (index.startsWith(each.name() + "_")) kind = each;
        }
        return new HelpScreenModel(false, section, kind);
    }
}
