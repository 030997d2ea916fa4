package app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.R;

/** Starts the next screens from the screen's activity; help opens on the web. */
public class Navigator {
    public final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    public void openHelp(HelpSection section) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.global_urls_familyGiftingHelp))));
    }
}
