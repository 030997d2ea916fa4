/*
 * Reusable statement that deletes every row of dismissed_nba_cards; it takes no arguments.
 */
package uk.co.ee.myee.data.nbacards.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class NBADao_Impl$4 extends SharedSQLiteStatement {
    NBADao_Impl$4(RoomDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM dismissed_nba_cards";
    }
}
