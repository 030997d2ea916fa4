/*
 * Reusable statement that deletes rows older than the bound argument but always keeps rows stamped
 * 0; for example, bound 1000 removes a row stamped 999 and keeps rows stamped 0 or 1000.
 */
package uk.co.ee.myee.data.nbacards.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class NBADao_Impl$3 extends SharedSQLiteStatement {
    NBADao_Impl$3(RoomDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM dismissed_nba_cards WHERE timestamp < ? AND timestamp != 0";
    }
}
