/*
 * Holds the feature toggles and a WorkManager provider whose lambda fetches the manager from the
 * application context only when it is called.
 */
package shared;

import android.app.Activity;

import androidx.work.WorkManager;

/** Schedules the add-on reminders while ADDON_REMINDER is on. */
public class AddonReminderScheduler {
    public final FeatureToggles featureToggles;
    public final InstanceProvider<WorkManager> workManager;

    public AddonReminderScheduler(Activity activity) {
        this.featureToggles = new FeatureToggles(activity);
        this.workManager = () -> WorkManager.getInstance(activity.getApplicationContext());
    }
}
