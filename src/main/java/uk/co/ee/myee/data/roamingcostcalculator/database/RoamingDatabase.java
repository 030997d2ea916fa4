/*
 * Declares the Room database that stores roaming data under the name in DATABASE_NAME at schema
 * version 1. It also holds a Migration object from version 1 to 2 and an abstract accessor through
 * which callers get the RoamingDao.
 */
package uk.co.ee.myee.data.roamingcostcalculator.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class RoamingDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "roaming-data-list";
    public static final int VERSION = 1;
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase sqlDB) {
        }
    };

    public abstract RoamingDao getRoamingDao();
}
