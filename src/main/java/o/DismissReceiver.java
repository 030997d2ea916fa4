/*
 * When an add-on reminder notification is dismissed, hands the job of marking its reminders as
 * shown to WorkManager.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import uk.co.ee.myee.addons.postpay.addonreminder.MarkAddonRemindersShownWorker;

/** An add-on reminder notification was dismissed: its reminders are marked shown. */
public class DismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String msisdn = intent.getStringExtra(AddonReminderNotificationView.EXTRA_MSISDN);
        String[] addonIds = intent.getStringArrayExtra(AddonReminderNotificationView.EXTRA_ADDON_IDS);
        // Both extras are required; if either is missing, the dismissal is ignored.
        if (msisdn != null && addonIds != null) {
            // The work runs outside onReceive, which must return quickly; the request carries the
            // number and the add-on ids as input data.
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(MarkAddonRemindersShownWorker.class)
                    .setInputData(MarkAddonRemindersShownWorker.Companion.createData(msisdn, addonIds)).build());
        }
    }
}
