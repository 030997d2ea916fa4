/*
 * Stores and reads roaming-cost entries in the RoamingData table through Room. saveData sends each
 * RoamingDataItem through an insertion adapter that flattens it into fifteen columns, turning
 * nested add-on and plan data into strings with AddOnConverter and PlanConverter. getRoamingData
 * reads some of those columns back and rebuilds the lists with ModelConverter. The other reads
 * return a row count, a country search list and a LiveData of selected countries. Every method
 * works on the one RoomDatabase given to the constructor. Acquired statements are released in a
 * finally block or, for deferred queries, when their callable is finalized.
 */
package uk.co.ee.myee.data.roamingcostcalculator.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o.AddOnConverter;
import o.AddOnData;
import o.CountryItem;
import o.ModelConverter;
import o.PlanConverter;
import o.PlanTableData;
import o.PopularCountry;
import o.RoamingData;
import o.RoamingDataItem;
import io.reactivex.Single;

public final class RoamingDao_Impl implements RoamingDao {
    /**
     * Serializes add-on item lists into column strings on insert, for both the PAYG and the PAYM
     * add-on item columns.
     */
    private final AddOnConverter __roamingAddonDataItemConverter;
    private final RoomDatabase __db;
    /**
     * Holds the insert SQL and the binding for one item, so all fifteen placeholders are filled in
     * the same order for every item saved.
     */
    private final EntityInsertionAdapter<RoamingDataItem> __insertionAdapterOfRoamingDataItemDataModel;
    /**
     * Serializes plan row lists on insert, for the three plan-row columns.
     */
    private final PlanConverter __roamingPlanItemConverter;
    /**
     * Used only on reads, in getRoamingData, to turn stored strings back into add-on items and
     * plan rows.
     */
    private final ModelConverter __queryModelConverter;

    public RoamingDao_Impl(RoomDatabase roomDB) {
        this.__roamingAddonDataItemConverter = new AddOnConverter();
        this.__roamingPlanItemConverter = new PlanConverter();
        this.__queryModelConverter = new ModelConverter();
        this.__db = roomDB;
        // INSERT OR REPLACE means an item that clashes with a stored row on a unique or primary
        // key constraint replaces that row instead of failing the insert.
        this.__insertionAdapterOfRoamingDataItemDataModel = new EntityInsertionAdapter<RoamingDataItem>(roomDB) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `RoamingData` (`id`,`value`,`text`,`type`,`country_flag_alt_text`,`country_flag_path`,`country_type`,`country_dial_code`,`payg_addon_data_title`,`payg_addon_data_items`,`paym_addon_data_title`,`paym_addon_data_items`,`payg_plan_standard_rows`,`paym_plan_standard_rows`,`paym_plan_max_rows`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each bind index must match its column's position in createQuery: 1 is id, 8 is
            // country_dial_code and 15 is paym_plan_max_rows. Null strings are bound as SQL NULL
            // rather than skipped.
            public void bind(SupportSQLiteStatement stmt, RoamingDataItem value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getValue());
                }
                if (value.getText() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getText());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                if (value.getCountryFlagAltText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCountryFlagAltText());
                }
                if (value.getCountryFlagPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCountryFlagPath());
                }
                if (value.getCountryType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCountryType());
                }
                if (value.getCountryDialCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountryDialCode());
                }
                // A missing add-on object stores NULL in both its title and items columns. A
                // present one stores its title, plus its item list as one converted string, or
                // NULL if the converter returns null. Example: null PAYG add-on data leaves
                // columns 9 and 10 NULL.
                AddOnData roamingAddonDataItem = value.getPaygAddOnData();
                if (roamingAddonDataItem != null) {
                    if (roamingAddonDataItem.getTitle() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, roamingAddonDataItem.getTitle());
                    }
                    String paygItems = RoamingDao_Impl.this.__roamingAddonDataItemConverter.fromAddOnList(roamingAddonDataItem.getItems());
                    if (paygItems == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, paygItems);
                    }
                } else {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
                AddOnData roamingAddonDataItem2 = value.getPaymAddOnData();
                if (roamingAddonDataItem2 != null) {
                    if (roamingAddonDataItem2.getTitle() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, roamingAddonDataItem2.getTitle());
                    }
                    String paymItems = RoamingDao_Impl.this.__roamingAddonDataItemConverter.fromAddOnList(roamingAddonDataItem2.getItems());
                    if (paymItems == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, paymItems);
                    }
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                // Only the rows of each plan table are written; nothing else of PlanTableData is
                // stored. A null table and a null converter result both end up as NULL in the
                // column.
                PlanTableData planTableData = value.getPaygStandardPlanTableData();
                String paygStandardRows = planTableData != null
                        ? RoamingDao_Impl.this.__roamingPlanItemConverter.fromPlanRowList(planTableData.getRows()) : null;
                if (paygStandardRows != null) {
                    stmt.bindString(13, paygStandardRows);
                } else {
                    stmt.bindNull(13);
                }
                PlanTableData planTableData2 = value.getPaymStandardPlanTableData();
                String paymStandardRows = planTableData2 != null
                        ? RoamingDao_Impl.this.__roamingPlanItemConverter.fromPlanRowList(planTableData2.getRows()) : null;
                if (paymStandardRows != null) {
                    stmt.bindString(14, paymStandardRows);
                } else {
                    stmt.bindNull(14);
                }
                PlanTableData planTableData3 = value.getPaymMaxPlanTableData();
                String paymMaxRows = planTableData3 != null
                        ? RoamingDao_Impl.this.__roamingPlanItemConverter.fromPlanRowList(planTableData3.getRows()) : null;
                if (paymMaxRows != null) {
                    stmt.bindString(15, paymMaxRows);
                } else {
                    stmt.bindNull(15);
                }
            }
        };
    }

    /**
     * All items are inserted in one transaction. If an insert throws, setTransactionSuccessful is
     * never reached and endTransaction rolls every row back. The returned ids follow the order of
     * items.
     */
    public List<Long> saveData(List<RoamingDataItem> items) {
        // Room rejects this blocking call while a suspending transaction is active on the
        // database.
        __db.assertNotSuspendingTransaction();
        List<Long> ids;

        __db.beginTransaction();
        try {
            ids = __insertionAdapterOfRoamingDataItemDataModel.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return ids;
    }

    /**
     * COUNT(id) skips rows whose id is NULL. If there is no first row, the count stays at 0.
     */
    public int getNumberOfRows() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM RoamingData", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally returns the statement to
            // Room's pool even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches country rows by their text, and the same filter fills both placeholders. The seq 1
     * branch matches text that starts with the filter, the seq 2 branch text that contains it
     * anywhere, and results sort by seq, then text. DISTINCT on id and text keeps one entry for a
     * country found by both branches. Example: "an" matches "Andorra" by prefix but "France" only
     * as a substring. SQLite's LIKE ignores case for ASCII letters, so "fr" also finds "France".
     */
    public List<CountryItem> getCountryList(String filter) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT id, text FROM (SELECT 1 as seq, id, text FROM RoamingData WHERE type=='country' AND text LIKE ?||'%' UNION SELECT 2 as seq, id, text FROM RoamingData WHERE type=='country' AND text LIKE '%'||?||'%') ORDER BY seq, text", 2);
        // A null filter binds NULL. Concatenating with NULL gives NULL and LIKE NULL matches
        // nothing, so the list comes back empty.
        if (filter == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, filter);
        }
        if (filter == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, filter);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            // getCount sizes the list up front, and each row becomes a CountryItem of id and text.
            List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new CountryItem(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfText)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The IN list gets one placeholder per id. For example, three ids build "WHERE id IN (?,?,?)",
     * bound to indexes 1 to 3 in list order. A null id binds NULL, which never matches under IN.
     */
    public LiveData<List<PopularCountry>> getPopularCountryList(List<String> countryIdArray) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT id, text, country_flag_path FROM RoamingData WHERE id IN (");
        int _inputSize = countryIdArray.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
        int _argIndex = 1;
        for (String _item : countryIdArray) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Room's invalidation tracker reruns call when the RoamingData table changes while the
        // LiveData is observed. So the statement must outlive this method, and it is released only
        // in finalize, when the callable is garbage-collected. Each run closes its own cursor.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"RoamingData"}, false, new Callable<List<PopularCountry>>() {

            protected void finalize() {
                _statement.release();
            }

            public List<PopularCountry> call() throws Exception {
                // Rows map to PopularCountry in the order the cursor yields them; the query has no
                // ORDER BY, so that order is whatever SQLite returns.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfCountryFlagPath = CursorUtil.getColumnIndexOrThrow(_cursor, "country_flag_path");
                    List _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String strCursorString_1 = _cursor.getString(_cursorIndexOfCountryFlagPath);
                        _result.add(new PopularCountry(_cursor.getString(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfText), strCursorString_1));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Reads one entry by id. Only id, text, flag path, country type and the five list columns are
     * selected, so value, type, dial code, flag alt text and add-on titles are not returned.
     */
    public Single<RoamingData> getRoamingData(String id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, text, country_flag_path, country_type, payg_addon_data_items,paym_addon_data_items, payg_plan_standard_rows, paym_plan_standard_rows, paym_plan_max_rows FROM RoamingData WHERE id=?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // RxRoom.createSingle runs call when the Single is subscribed. The statement is held until
        // the callable is finalized, as in getPopularCountryList.
        return RxRoom.createSingle(new Callable<RoamingData>() {
            protected void finalize() {
                _statement.release();
            }

            public RoamingData call() throws Exception {
                RoamingData _result = null;
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfCountryFlagPath = CursorUtil.getColumnIndexOrThrow(_cursor, "country_flag_path");
                    int _cursorIndexOfCountryType = CursorUtil.getColumnIndexOrThrow(_cursor, "country_type");
                    int _cursorIndexOfPaygData = CursorUtil.getColumnIndexOrThrow(_cursor, "payg_addon_data_items");
                    int _cursorIndexOfPaymData = CursorUtil.getColumnIndexOrThrow(_cursor, "paym_addon_data_items");
                    int _cursorIndexOfPaygPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "payg_plan_standard_rows");
                    int _cursorIndexOfPaymPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "paym_plan_standard_rows");
                    int _cursorIndexOfPaymPlanMax = CursorUtil.getColumnIndexOrThrow(_cursor, "paym_plan_max_rows");
                    // Only the first matching row is read. With no row, the Single fails with an
                    // EmptyResultSetException naming the SQL instead of emitting null.
                    if (_cursor.moveToFirst()) {
                        RoamingData roamingData = new RoamingData(
                                _cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfText),
                                _cursor.getString(_cursorIndexOfCountryFlagPath), _cursor.getString(_cursorIndexOfCountryType),
                                __queryModelConverter.toAddOnItems(_cursor.getString(_cursorIndexOfPaygData)),
                                __queryModelConverter.toAddOnItems(_cursor.getString(_cursorIndexOfPaymData)),
                                __queryModelConverter.toPlanRows(_cursor.getString(_cursorIndexOfPaygPlan)),
                                __queryModelConverter.toPlanRows(_cursor.getString(_cursorIndexOfPaymPlan)),
                                __queryModelConverter.toPlanRows(_cursor.getString(_cursorIndexOfPaymPlanMax)));
                        _result = roamingData;
                    }
                    if (_result != null) {
                        return _result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
