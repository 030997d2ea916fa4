/*
 * Turns each add-on id into an update model flagged true for the one number, passes the batch to
 * the DAO, and returns the DAO's Completable set to run on the io scheduler.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import uk.co.ee.myee.data.addon.reminder.AddonReminderDao;

/** Marks the reminders of the given add-ons of one number as shown (inputs set before execute). */
public final class MarkAddonRemindersShownUseCase {
    private final AddonReminderDao dao;
    public String msisdn;
    public List<String> addonIds;

    /**
     * msisdn and addonIds must be set before execute, because the loop walks addonIds directly.
     */
    public MarkAddonRemindersShownUseCase(AddonReminderDao dao) {
        this.dao = dao;
    }

    public io.reactivex.Completable execute() {
        List<AddonReminderUpdateDataModel> updates = new ArrayList<>();
        // Two ids give two updates that share the same msisdn, and an empty list gives an empty
        // batch.
        for (String addonId : addonIds) {
            updates.add(new AddonReminderUpdateDataModel(msisdn, addonId, true));
        }
        // Because of subscribeOn, the DAO's work starts on an io thread only when someone
        // subscribes.
        return io.reactivex.Completable.wrap(dao.updateAddonReminders(updates).subscribeOn(Schedulers.io()));
    }
}
