/*
 * Reusable Room statement that deletes rows matching both name (first placeholder) and ctn
 * (second); removeDismissedNBACard binds them in that order.
 */
package uk.co.ee.myee.data.nbacards.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class NBADao_Impl$1 extends SharedSQLiteStatement {
    NBADao_Impl$1(RoomDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM dismissed_nba_cards WHERE name = ? and ctn = ?";
    }
}
