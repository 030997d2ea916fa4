package o;

import android.view.View;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/**
 * The click-to-call bar's button: while the team takes calls it asks for the click-to-call dialog;
 * while it is closed, for the nearest store dialog where the closed team offers it.
 */
public final class ClickToCallBarListener implements View.OnClickListener {
    private final YourUpgradesActivity activity;
    private final boolean open;
    private final UpgradeNotificationTask task;
    private final String opensAt;
    private final boolean storeFinder;

    public ClickToCallBarListener(YourUpgradesActivity activity, boolean open, UpgradeNotificationTask task, String opensAt, boolean storeFinder) {
        this.activity = activity;
        this.open = open;
        this.task = task;
        this.opensAt = opensAt;
        this.storeFinder = storeFinder;
    }

    @Override
    public void onClick(View view) {
        if (open) {
            activity.viewModel.getLifecycle.setValue(Boolean.TRUE);
        } else if (storeFinder) {
            activity.viewModel.access$001.setValue(Boolean.TRUE);
        }
    }
}
