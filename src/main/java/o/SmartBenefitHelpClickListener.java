/*
 * Opens a benefit's help page by handing its URL to the system as a view intent when the help icon
 * is tapped.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** A tap on a smart benefit's help icon: opens its help page. */
public class SmartBenefitHelpClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Multimaps$TransformedEntriesListMultimap help;

    public SmartBenefitHelpClickListener(Activity activity, Multimaps$TransformedEntriesListMultimap help) {
        this.activity = activity;
        this.help = help;
    }

    @Override
    public void onClick(View view) {
        // If no installed activity can handle the intent, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(help.url)));
    }
}
