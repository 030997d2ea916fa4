/*
 * Abstract Room database that exposes the reminder DAO, along with name and schema-version
 * constants.
 */
package uk.co.ee.myee.data.addon.reminder;

import androidx.room.RoomDatabase;

public abstract class AddonReminderDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "AddonReminder";
    public static final int VERSION = 1;

    public abstract AddonReminderDao getAddonReminderDao();
}
