package o;

import androidx.lifecycle.Observer;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/**
 * The upgrades screen's notifications: once loaded, the click-to-call bar gets their task and the
 * click-to-call state is asked for; a failure shows a bar whose retry loads them again (unless the
 * page's error bar shows, which retries both).
 */
public final class UpgradeNotificationsObserver implements Observer<ViewModelRequestState> {
    private final YourUpgradesActivity activity;

    public UpgradeNotificationsObserver(YourUpgradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ViewModelRequestState state) {
        if (state instanceof ViewModelRequestState.onTransact) {
            activity.upgradeDataListener.task = (UpgradeNotificationTask) ((ViewModelRequestState.onTransact) state).Cancellable;
            activity.upgradesPresenter.asInterface();
        } else if (state instanceof ViewModelRequestState.cancel && (activity.errorSnackbar == null || !activity.errorSnackbar.isShownOrQueued())) {
            activity.errorSnackbar = KeyboardAndSnackbarHelper.getDefaultImpl(activity.rootLayout, activity::onRetryClicked);
            activity.errorSnackbar.show();
        }
    }
}
