/*
 * Room update adapter that rewrites the AddonReminder row whose msisdn and addonId match an
 * AddonReminderUpdateDataModel, leaving discountExpiryDate untouched because the SET clause never
 * names it. Placeholders 1 to 3 take the new values and 4 to 5 repeat the key for the WHERE
 * clause.
 */
package uk.co.ee.myee.data.addon.reminder;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import o.AddonReminderUpdateDataModel;

final class AddonReminderDao_Impl$1 extends EntityDeletionOrUpdateAdapter<AddonReminderUpdateDataModel> {
    AddonReminderDao_Impl$1(RoomDatabase __db) {
        super(__db);
    }

    public String createQuery() {
        return "UPDATE OR ABORT `AddonReminder` SET `msisdn` = ?,`addonId` = ?,`reminderShown` = ? WHERE `msisdn` = ? AND `addonId` = ?";
    }

    public void bind(SupportSQLiteStatement stmt, AddonReminderUpdateDataModel value) {
        if (value.getMsisdn() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getMsisdn());
        }
        if (value.getAddonId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getAddonId());
        }
        // reminderShown is stored as an integer, with true bound as 1 and false as 0.
        stmt.bindLong(3, value.getReminderShown() ? 1 : 0);
        // The key is bound a second time because the WHERE clause has its own placeholders; a null
        // key binds NULL, and since = NULL never matches in SQLite, the update then changes no
        // row.
        if (value.getMsisdn() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getMsisdn());
        }
        if (value.getAddonId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getAddonId());
        }
    }
}
