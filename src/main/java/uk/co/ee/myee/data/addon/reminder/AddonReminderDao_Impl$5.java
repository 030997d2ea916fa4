/*
 * Shared Room statement that deletes the row matching msisdn and addonId; both placeholders are
 * bound before each run.
 */
package uk.co.ee.myee.data.addon.reminder;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class AddonReminderDao_Impl$5 extends SharedSQLiteStatement {
    AddonReminderDao_Impl$5(RoomDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM AddonReminder WHERE msisdn = ? AND addonId = ?";
    }
}
