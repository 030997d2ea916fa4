/*
 * Tests the roaming cost database together with its JSON parsing. parse turns a JSON array into
 * RoamingDataItem objects through RoamingDataDeserializer, saveData writes them with RoamingDao,
 * and the queries read back single countries, row counts, a search list and a LiveData of popular
 * countries. Room is built on its named file with main-thread queries and a query executor that
 * runs tasks on the calling thread, so blocking reads and LiveData updates need no background
 * threads. country builds the smallest entry the tests treat as complete, varying only in id and
 * text.
 */
package uk.co.ee.myee.data.roamingcostcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.CountryItem;
import o.PopularCountry;
import o.RoamingData;
import o.RoamingDataItem;
import o.RoamingDataList;
import uk.co.ee.myee.data.roamingcostcalculator.database.RoamingDao;
import uk.co.ee.myee.data.roamingcostcalculator.database.RoamingDatabase;

@RunWith(RobolectricTestRunner.class)
public class RoamingDatabaseTest {
    /**
     * Registered for RoamingDataList, so fromJson of that class goes through
     * RoamingDataDeserializer.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(RoamingDataList.class, new RoamingDataDeserializer()).create();

    private final Context context = RuntimeEnvironment.getApplication();
    private RoamingDatabase database;

    private RoamingDao open() {
        database = Room.databaseBuilder(context, RoamingDatabase.class, RoamingDatabase.DATABASE_NAME)
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .build();
        return database.getRoamingDao();
    }

    @After
    public void close() {
        // database is only set once open has run.
        if (database != null) {
            database.close();
        }
    }

    private static List<RoamingDataItem> parse(String json) {
        // Returns the deserializer's item list; the last test shows that a non-array gives an
        // empty list and a null entry throws.
        return GSON.fromJson(json, RoamingDataList.class).getItems();
    }

    /**
     * The id doubles as the value and as the flag file name, so "fr" gives the flag path
     * "/flags/fr.png".
     */
    private static String country(String id, String text) {
        return "{\"id\":\"" + id + "\",\"value\":\"" + id + "\",\"text\":\"" + text + "\",\"type\":\"country\","
                + "\"countryFlagAltText\":\"flag\",\"countryFlagPath\":\"/flags/" + id + ".png\",\"countryDialCode\":\"+1\"}";
    }

    @Test
    public void storesTheParsedListAndReadsACountryBack() {
        List<RoamingDataItem> items = parse("[{\"id\":\"fr\",\"value\":\"FR\",\"text\":\"France\",\"type\":\"country\","
                + "\"countryFlagAltText\":\"French flag\",\"countryFlagPath\":\"/flags/fr.png\",\"countryType\":\"europe\","
                + "\"countryDialCode\":\"+33\",\"paygAddOnData\":{\"title\":\"Pay as you go\",\"items\":[{\"name\":\"Day pass\",\"price\":2.5}]},"
                + "\"paymStandardPlanTableData\":{\"rows\":[[\"Calls\",\"Free\"],[\"Data\",\"1GB\"]]}},"
                + country("us", "United States") + "]");
        // saveData returns the row ids of the inserts, 1 and 2 for the two items.
        assertEquals(List.of(1L, 2L), open().saveData(items));
        // Closing and reopening makes the reads below go through a new database instance on the
        // same file.
        database.close();

        RoamingDao dao = open();
        assertEquals(2, dao.getNumberOfRows());
        RoamingData france = dao.getRoamingData("fr").blockingGet();
        // The parts are joined with "/", and the flag path itself starts with "/", which gives the
        // double slash.
        assertEquals("fr/France//flags/fr.png/europe",
                france.getId() + "/" + france.getText() + "/" + france.getCountryFlagPath() + "/" + france.getCountryType());
        // Nested JSON sections come back as values whose toString is compact JSON.
        assertEquals("[{\"name\":\"Day pass\",\"price\":2.5}]", france.getPaygAddOnItems().toString());
        assertEquals("[[\"Calls\",\"Free\"],[\"Data\",\"1GB\"]]", france.getPaymStandardPlanRows().toString());
        // Sections absent from the input come back as null.
        assertNull(france.getPaymAddOnItems());
        assertNull(france.getPaygStandardPlanRows());
        assertNull(france.getPaymMaxPlanRows());

        // An unknown id makes the single-row query fail with EmptyResultSetException rather than
        // return null.
        assertThrows(EmptyResultSetException.class, () -> dao.getRoamingData("xx").blockingGet());
    }

    @Test
    public void aRowMissingARequiredColumnStoresNoneOfTheList_theSameIdReplaces() {
        RoamingDao dao = open();
        // The "es" entry has no value, type or flag fields, which the table requires.
        List<RoamingDataItem> items = parse("[" + country("fr", "France") + ",{\"id\":\"es\",\"text\":\"Spain\"}]");
        // The list is saved as one unit: the failure on the second row also undoes the first, so
        // the count stays 0.
        assertThrows(SQLiteConstraintException.class, () -> dao.saveData(items));
        assertEquals(0, dao.getNumberOfRows());

        // Both entries have the id "fr"; the second replaces the first, which leaves one row with
        // the later text.
        dao.saveData(parse("[" + country("fr", "France") + "," + country("fr", "Frankreich") + "]"));
        assertEquals(1, dao.getNumberOfRows());
        assertEquals("Frankreich", dao.getRoamingData("fr").blockingGet().getText());
    }

    @Test
    public void searchListsPrefixMatchesFirstThenOtherMatchesOfCountriesOnly() {
        RoamingDao dao = open();
        // Four countries and one region; the region's text also contains "n" but must not be
        // listed.
        dao.saveData(parse("[" + country("fr", "France") + "," + country("ls", "Lesotho") + ","
                + country("bj", "Benin") + "," + country("nl", "Netherlands") + ","
                + "{\"id\":\"no\",\"value\":\"no\",\"text\":\"Nordics\",\"type\":\"region\",\"countryFlagAltText\":\"\","
                + "\"countryFlagPath\":\"\",\"countryDialCode\":\"\"}]"));

        List<String> found = new ArrayList<>();
        for (CountryItem item : dao.getCountryList("n")) {
            found.add(item.getId() + ":" + item.getText());
        }
        // For "n", Netherlands starts with the letter and comes first, then Benin and France,
        // which contain it elsewhere; Lesotho has no "n" and the region is left out.
        assertEquals(List.of("nl:Netherlands", "bj:Benin", "fr:France"), found);
        // A null search term returns no rows.
        assertEquals(0, dao.getCountryList(null).size());
    }

    @Test
    public void popularCountriesFollowTheTable() {
        RoamingDao dao = open();
        dao.saveData(parse("[" + country("fr", "France") + "," + country("es", "Spain") + "]"));
        // Asks for "es" and "us", of which only "es" exists yet.
        LiveData<List<PopularCountry>> popular = dao.getPopularCountryList(List.of("es", "us"));
        List<String> seen = new ArrayList<>();
        // Each emission is recorded as one string of ids, texts and flag paths, so the list shows
        // every update in order.
        popular.observeForever(list -> {
            StringBuilder names = new StringBuilder();
            for (PopularCountry country : list) {
                names.append(country.getId()).append(country.getText()).append(country.getCountryFlagPath());
            }
            seen.add(names.toString());
        });
        // Idling delivers the first query result.
        shadowOf(Looper.getMainLooper()).idle();

        // Saving "us" changes the table, so the LiveData queries again and emits a list with both
        // countries.
        dao.saveData(parse("[" + country("us", "United States") + "]"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("esSpain/flags/es.png", "esSpain/flags/es.pngusUnited States/flags/us.png"), seen);
    }

    @Test
    public void deserializerGivesAnEmptyListForAnythingButAnArray_andRejectsANullEntry() {
        // A JSON object instead of an array gives an empty list rather than an error.
        assertEquals(0, parse("{\"id\":\"fr\"}").size());
        assertEquals(0, parse("[]").size());
        assertThrows(NullPointerException.class, () -> parse("[null]"));
    }
}
