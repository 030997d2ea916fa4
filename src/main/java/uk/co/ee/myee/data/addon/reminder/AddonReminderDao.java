/*
 * Declares the reminder store's operations, keyed by msisdn and add-on id. Each write returns a
 * WriteOperation and each read returns a ReadOperation, so the caller gets a value wrapping the
 * database work rather than its result.
 */
package uk.co.ee.myee.data.addon.reminder;

import java.util.List;

import o.AddonReminderDataModel;
import o.AddonReminderUpdateDataModel;
import o.ReadOperation;
import o.WriteOperation;

public interface AddonReminderDao {

    WriteOperation addAddonReminder(AddonReminderDataModel addonReminderDataModel);

    WriteOperation updateAddonReminders(List<AddonReminderUpdateDataModel> addonRemindersUpdateModels);

    WriteOperation removeAddonReminder(String msisdn, String addOnId);

    WriteOperation removeAllAddonReminders();

    ReadOperation<AddonReminderDataModel> getAddonReminder(String msisdn, String addOnId);

    ReadOperation<List<AddonReminderDataModel>> getNotShownAddonReminders();
}
