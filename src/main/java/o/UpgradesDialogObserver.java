package o;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/**
 * Shows or takes away one of the upgrades screen's dialogs (under its tag): a show state hands its
 * task to the dialog's builder, unless the dialog shows already.
 */
public final class UpgradesDialogObserver implements Observer<DialogCommand> {
    private final YourUpgradesActivity activity;
    private final getLifecycleCallbacksDispatcher<UpgradeNotificationTask> dialog;
    private final String tag;

    public UpgradesDialogObserver(YourUpgradesActivity activity, getLifecycleCallbacksDispatcher<UpgradeNotificationTask> dialog, String tag) {
        this.activity = activity;
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void onChanged(DialogCommand state) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (state instanceof DialogCommand.asInterface) {
            if (shown == null) {
                dialog.accept((UpgradeNotificationTask) ((DialogCommand.asInterface) state).cancel);
            }
        } else if (shown instanceof DialogFragment) {
            ((DialogFragment) shown).dismissAllowingStateLoss();
        }
    }
}
