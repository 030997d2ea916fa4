/*
 * Shared Room statement that deletes every AddonReminder row; removeAllAddonReminders acquires and
 * releases it.
 */
package uk.co.ee.myee.data.addon.reminder;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class AddonReminderDao_Impl$3 extends SharedSQLiteStatement {
    AddonReminderDao_Impl$3(RoomDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM AddonReminder";
    }
}
