/*
 * Room insert adapter that writes one DismissedNBACardQueryModel into dismissed_nba_cards; because
 * of INSERT OR REPLACE, a row with the same (ctn, name) primary key, as created in
 * NBADatabase_Impl, is overwritten rather than raising a conflict.
 */
package uk.co.ee.myee.data.nbacards.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import o.DismissedNBACardQueryModel;

final class NBADao_Impl$2 extends EntityInsertionAdapter<DismissedNBACardQueryModel> {
    NBADao_Impl$2(RoomDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "INSERT OR REPLACE INTO `dismissed_nba_cards` (`ban`,`ctn`,`name`,`type`,`timestamp`) VALUES (?,?,?,?,?)";
    }

    /**
     * Placeholders are 1-based and follow the column list: ban 1, ctn 2, name 3, type 4, timestamp
     * 5; each null string is bound as SQL NULL instead of calling bindString.
     */
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DismissedNBACardQueryModel value) {
        if (value.getBan() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, value.getBan());
        }
        if (value.getCtn() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, value.getCtn());
        }
        if (value.getName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, value.getName());
        }
        if (value.getType() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, value.getType());
        }
        // getExpiresTimestamp returns a primitive long, so this column needs no null check.
        supportSQLiteStatement.bindLong(5, value.getExpiresTimestamp());
    }
}
