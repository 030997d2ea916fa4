/*
 * Exercises the Room database of dismissed NBA cards in its named database file, with
 * MIGRATION_1_2 registered and main-thread queries allowed, so the DAO's RxJava results can be
 * waited on with blockingAwait and blockingGet. cards renders each stored row as
 * ban/ctn/name/type/expiry, so every assertion compares whole rows in the order the query returns
 * them. The tests cover which saves replace a row, expiry by timestamp, removal, and opening a
 * version 1 file that has no ban column.
 */
package uk.co.ee.myee.data.nbacards;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.DismissedNBACardQueryModel;
import uk.co.ee.myee.data.nbacards.database.NBADao;
import uk.co.ee.myee.data.nbacards.database.NBADatabase;

@RunWith(RobolectricTestRunner.class)
public class NBADatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by open; each test calls open, so close finds an instance to close.
     */
    private NBADatabase database;

    /**
     * The database name makes Room use a file under the app's database path; the migration test
     * writes that same file first, so Room finds version 1 and runs MIGRATION_1_2.
     */
    private NBADao open() {
        database = Room.databaseBuilder(context, NBADatabase.class, NBADatabase.DATABASE_NAME)
                .addMigrations(NBADatabase.MIGRATION_1_2)
                .allowMainThreadQueries()
                .build();
        return database.getNBADao();
    }

    @After
    public void close() {
        database.close();
    }

    private static List<String> cards(NBADao dao) {
        List<String> cards = new ArrayList<>();
        // blockingGet waits for the query's single emission, the full list of rows.
        for (DismissedNBACardQueryModel card : dao.getDismissedNBACards().blockingGet()) {
            cards.add(card.getBan() + "/" + card.getCtn() + "/" + card.getName() + "/" + card.getType() + "/" + card.getExpiresTimestamp());
        }
        return cards;
    }

    @Test
    public void storesCardsReplacingTheSameLineAndName() {
        NBADao dao = open();
        // blockingAwait finishes each write before the next, so the order of the saves decides
        // which row replaces which.
        dao.saveDismissedNBACard(new DismissedNBACardQueryModel("b1", "0771", "upgrade", "banner", 500)).blockingAwait();
        dao.saveDismissedNBACard(new DismissedNBACardQueryModel("b1", "0772", "upgrade", "banner", 600)).blockingAwait();
        dao.saveDismissedNBACard(new DismissedNBACardQueryModel("b2", "0771", "upgrade", "card", 700)).blockingAwait();

        // The second save has the same ban and name as the first and replaces it, keeping its own
        // ctn and expiry of 600; the b2 row differs in ban and stays.
        assertEquals(List.of("b1/0772/upgrade/banner/600", "b2/0771/upgrade/card/700"), cards(dao));
    }

    @Test
    public void expiryKeepsTimestampZeroAndLaterCards_removalByNameAndLine() {
        NBADao dao = open();
        dao.saveDismissedNBACard(new DismissedNBACardQueryModel("b", "1", "kept-forever", "t", 0)).blockingAwait();
        dao.saveDismissedNBACard(new DismissedNBACardQueryModel("b", "1", "expired", "t", 99)).blockingAwait();
        dao.saveDismissedNBACard(new DismissedNBACardQueryModel("b", "1", "current", "t", 100)).blockingAwait();
        dao.saveDismissedNBACard(new DismissedNBACardQueryModel("b", "2", "current", "t", 100)).blockingAwait();

        // With a cutoff of 100 the row at 99 is removed, the rows at 100 stay, and the row at 0
        // stays even though 0 is below the cutoff.
        dao.deleteExpiredDismissedNBACards(100).blockingAwait();
        assertEquals(List.of("b/1/kept-forever/t/0", "b/1/current/t/100", "b/2/current/t/100"), cards(dao));

        // Removal matches both name and ctn, so only the "current" row on ctn "2" goes.
        dao.removeDismissedNBACard("current", "2").blockingAwait();
        assertEquals(List.of("b/1/kept-forever/t/0", "b/1/current/t/100"), cards(dao));

        dao.removeAllDismissedNBACards().blockingAwait();
        assertEquals(List.of(), cards(dao));
    }

    @Test
    public void versionOneDatabaseMigratesWithAnEmptyBan() {
        // Builds the version 1 schema by hand: no ban column, and a primary key of ctn and name.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(NBADatabase.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE dismissed_nba_cards (ctn TEXT NOT NULL, name TEXT NOT NULL, type TEXT NOT NULL, "
                + "timestamp INTEGER NOT NULL, PRIMARY KEY(ctn, name))");
        ContentValues row = new ContentValues();
        row.put("ctn", "0771");
        row.put("name", "upgrade");
        row.put("type", "banner");
        row.put("timestamp", 5L);
        old.insert("dismissed_nba_cards", null, row);
        // Marking the file as version 1 and closing it makes Room's next open apply MIGRATION_1_2.
        old.setVersion(1);
        old.close();

        // The migrated row's ban is empty, so its rendered string starts with the separator.
        assertEquals(List.of("/0771/upgrade/banner/5"), cards(open()));
    }
}
