/*
 * Abstract Room database for the dismissed_nba_cards table at schema version 2, with getNBADao as
 * its DAO entry point.
 */
package uk.co.ee.myee.data.nbacards.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class NBADatabase extends RoomDatabase {
    public abstract NBADao getNBADao();

    public static final int VERSION = 2;
    public static final String DATABASE_NAME = "nba_database";
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // Existing rows get an empty ban, meeting NOT NULL, so version-1 data survives the
            // upgrade.
            database.execSQL("ALTER TABLE dismissed_nba_cards ADD COLUMN ban TEXT NOT NULL DEFAULT ''");
        }
    };
}
