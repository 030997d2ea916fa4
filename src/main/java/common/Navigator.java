package common;

import android.content.Context;

/** The screen's context, that starts the next screens. */
public class Navigator {
    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }

    /** Opens help at the topic (part packs-topup). */
    public void openHelp(core.HelpTopic topic) {
        context.startActivity(new android.content.Intent().setClassName(context, shared.Navigator.HELP).putExtra("help-index", topic));
    }
}
