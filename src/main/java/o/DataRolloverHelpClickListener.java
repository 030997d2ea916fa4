/*
 * Opens the data rollover help page for current usage when its view is clicked.
 */
package o;

import android.app.Activity;
import android.view.View;

import uk.co.ee.myee.R;

/** A click on the pack header's details: the data rollover help. */
public class DataRolloverHelpClickListener implements View.OnClickListener {
    private final Activity activity;

    public DataRolloverHelpClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The help intent carries the large help image plus the rollover title and info texts,
        // read from resources on each click.
        activity.startActivity(common.HelpIntents.create(activity, R.drawable.help_largel,
                activity.getString(R.string.help_dataRolloverCurrentUsage_title), activity.getString(R.string.help_dataRolloverCurrentUsage_info)));
    }
}
