package common;

import android.app.Activity;
import android.content.Context;

/** The screen's context, that starts the next screens. */
public class Navigator {
    public final Context context;
    /** The screen's activity (null when the context is none). */
    public final Activity activity;

    public Navigator(Context context) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    /** Opens the gifting help. */
    public void openHelp(HelpSection section) {
        new app.Navigator(activity).openHelp(app.HelpSection.valueOf(section.name()));
    }

    /** Opens help at the topic. */
    public void openHelp(core.HelpTopic topic) {
        context.startActivity(uk.co.ee.myee.help.view.HelpActivity.createIntent(context, shared.Navigator.helpModel(topic.name())));
    }
}
