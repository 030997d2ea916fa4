package shared;

import android.app.Activity;

import uk.co.ee.myee.R;

/** A prepaid plan line's plan page, which is on the web. */
public class PppPlanAction implements Runnable {
    private final Activity activity;

    public PppPlanAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new WebBreakout(activity).open(new BreakToWebModel(activity.getString(R.string.global_urls_pppPlan)), null);
    }
}
