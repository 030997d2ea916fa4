/*
 * Room-backed implementation of the add-on reminder store. The constructor builds each write
 * helper once, all tied to the same database: an insert-or-replace adapter, the $1 update adapter,
 * and the shared delete statements from $5 and $3. Each write method passes a Callable to
 * WriteOperation.fromCallable, and that Callable runs the work in a transaction that commits only
 * if no exception is thrown. Read methods bind any arguments at once, then give RxRoom a Callable
 * that runs the query. That Callable maps each cursor row to an AddonReminderDataModel and turns
 * the stored timestamp back into an ExpiryDate through the shared DateConverter.
 */
package uk.co.ee.myee.data.addon.reminder;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o.AddonReminderDataModel;
import o.AddonReminderUpdateDataModel;
import o.DateConverter;
import o.ExpiryDate;
import o.ReadOperation;
import o.WriteOperation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddonReminderDao_Impl implements AddonReminderDao {
    // Database that every adapter and statement is bound to; it also provides transaction control
    // and query execution.
    private final RoomDatabase __db;
    
    // Because the insert uses INSERT OR REPLACE, adding a reminder for an existing msisdn and
    // addonId pair overwrites that row, including its reminderShown flag.
    private final EntityInsertionAdapter<AddonReminderDataModel> __insertionAdapterOfAddonReminderDataModel;
    
    // Converts an ExpiryDate to and from the long stored in discountExpiryDate. The same instance
    // serves the insert and both reads, so a row read back only equals what was written if the two
    // directions stay inverse.
    private final DateConverter __localDateConverter = new DateConverter();
    
    // Update adapter from $1; it sets only msisdn, addonId and reminderShown, so an update never
    // changes discountExpiryDate.
    private final EntityDeletionOrUpdateAdapter<AddonReminderUpdateDataModel> __updateAdapterOfAddonReminderUpdateDataModelAsAddonReminderDataModel;
    
    // Shared delete-by-key statement; each acquire must be paired with a release so the statement
    // can be reused.
    private final SharedSQLiteStatement __preparedStmtOfRemoveAddonReminder;
    
    // Shared delete-all statement, acquired and released in the same way as the delete-by-key
    // statement.
    private final SharedSQLiteStatement __preparedStmtOfRemoveAllAddonReminders;
    
    // Builds each adapter and shared statement once against the given database, so the write
    // methods reuse them instead of recreating their SQL on every call.
    public AddonReminderDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAddonReminderDataModel = new EntityInsertionAdapter<AddonReminderDataModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AddonReminder` (`msisdn`,`addonId`,`discountExpiryDate`,`reminderShown`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddonReminderDataModel value) {
                // Null fields are bound as SQL NULL, which the table's NOT NULL key columns
                // reject, so the insert then fails.
                if (value.getMsisdn() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMsisdn());
                }
                if (value.getAddonId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAddonId());
                }
                final long _tmp;
                // The expiry date is stored as the long that DateConverter produces, in column 3,
                // which is declared INTEGER NOT NULL.
                _tmp = __localDateConverter.toTimestamp(value.getDiscountExpiryDate());
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                // The boolean is stored as 1 or 0, and getNotShownAddonReminders relies on this
                // when it filters on reminderShown = 0.
                _tmp_1 = value.getReminderShown() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
            }
        };
        // The numbered helper classes map as follows: $1 is the update adapter, $5 deletes one row
        // by key, and $3 deletes all rows.
        this.__updateAdapterOfAddonReminderUpdateDataModelAsAddonReminderDataModel = new AddonReminderDao_Impl$1(__db);
        this.__preparedStmtOfRemoveAddonReminder = new AddonReminderDao_Impl$5(__db);
        this.__preparedStmtOfRemoveAllAddonReminders = new AddonReminderDao_Impl$3(__db);
    }

    // Runs a single insert-or-replace in a transaction; setTransactionSuccessful is reached only
    // if insert returns normally, so an exception rolls the insert back and propagates out of
    // call().
    @Override
    public WriteOperation addAddonReminder(final AddonReminderDataModel addonReminderDataModel) {
        return WriteOperation.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAddonReminderDataModel.insert(addonReminderDataModel);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // endTransaction always runs, and it commits only when the transaction was
                    // marked successful.
                    __db.endTransaction();
                }
            }
        });
    }

    // Applies every update in one transaction, so on an exception no row in the list is changed.
    // An entry whose key matches no row changes nothing and raises no error, and an empty list
    // commits an empty transaction.
    @Override
    public WriteOperation updateAddonReminders(final List<AddonReminderUpdateDataModel> addonRemindersUpdateModels) {
        return WriteOperation.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    __updateAdapterOfAddonReminderUpdateDataModelAsAddonReminderDataModel.handleMultiple(addonRemindersUpdateModels);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Binds the key into the shared delete statement before opening the transaction, then runs the
    // delete. Removing a key that has no row is not an error; the delete simply affects zero rows.
    @Override
    public WriteOperation removeAddonReminder(final String msisdn, final String addOnId) {
        return WriteOperation.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAddonReminder.acquire();
                int _argIndex = 1;
                // Null arguments are bound as NULL, and since = NULL never matches in SQLite, the
                // delete then removes nothing.
                if (msisdn == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, msisdn);
                }
                _argIndex = 2;
                if (addOnId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, addOnId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // The release sits in finally so the shared statement is handed back even if
                    // the delete throws; it is released after endTransaction.
                    __preparedStmtOfRemoveAddonReminder.release(_stmt);
                }
            }
        });
    }

    // Empties the table in one transaction using the shared delete-all statement; on an already
    // empty table this just affects zero rows.
    @Override
    public WriteOperation removeAllAddonReminders() {
        return WriteOperation.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllAddonReminders.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfRemoveAllAddonReminders.release(_stmt);
                }
            }
        });
    }

    // Arguments are bound when the ReadOperation is built, but the query itself runs only inside
    // call().
    @Override
    public ReadOperation<AddonReminderDataModel> getAddonReminder(final String msisdn, final String addOnId) {
        final String _sql = "SELECT * FROM AddonReminder WHERE msisdn = ? AND addonId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        _argIndex = 2;
        if (addOnId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, addOnId);
        }
        // RxRoom.createSingle runs the Callable when the result is subscribed to. The query holder
        // is released in finalize, when the Callable is garbage collected, because call() may run
        // more than once.
        return RxRoom.createSingle(new Callable<AddonReminderDataModel>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public AddonReminderDataModel call() {
                // The false argument asks DBUtil.query not to copy the cursor, so the live cursor
                // must be closed in finally.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up by name, so the column order of SELECT * does
                    // not matter; a missing column throws.
                    final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
                    final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addonId");
                    final int _cursorIndexOfDiscountExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountExpiryDate");
                    final int _cursorIndexOfReminderShown = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderShown");
                    final AddonReminderDataModel _result;
                    // Only the first row is read; the composite primary key allows at most one
                    // match in any case.
                    if(_cursor.moveToFirst()) {
                        final String _tmpMsisdn;
                        _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
                        final String _tmpAddonId;
                        _tmpAddonId = _cursor.getString(_cursorIndexOfAddonId);
                        final ExpiryDate _tmpDiscountExpiryDate;
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfDiscountExpiryDate);
                        // The stored long goes back through the same converter that produced it on
                        // insert.
                        _tmpDiscountExpiryDate = __localDateConverter.fromTimestamp(_tmp);
                        final boolean _tmpReminderShown;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfReminderShown);
                        // Any non-zero integer reads as shown: for example, 1 gives true and 0
                        // gives false.
                        _tmpReminderShown = _tmp_1 != 0;
                        _result = new AddonReminderDataModel(_tmpMsisdn,_tmpAddonId,_tmpDiscountExpiryDate,_tmpReminderShown);
                    } else {
                        _result = null;
                    }
                    // A missing row becomes an EmptyResultSetException instead of a null value, so
                    // subscribers receive an error whose message includes the SQL.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Returns every row whose reminderShown is 0, meaning it was stored as false. No ORDER BY is
    // applied, so the list follows SQLite's row order, and no match gives an empty list rather
    // than an error.
    @Override
    public ReadOperation<List<AddonReminderDataModel>> getNotShownAddonReminders() {
        final String _sql = "SELECT * FROM AddonReminder WHERE reminderShown = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<AddonReminderDataModel>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<AddonReminderDataModel> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
                    final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addonId");
                    final int _cursorIndexOfDiscountExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountExpiryDate");
                    final int _cursorIndexOfReminderShown = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderShown");
                    // The list is presized to the row count, and moveToNext from the cursor's
                    // starting position visits each row exactly once.
                    final List<AddonReminderDataModel> _result = new ArrayList<AddonReminderDataModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AddonReminderDataModel _item;
                        final String _tmpMsisdn;
                        _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
                        final String _tmpAddonId;
                        _tmpAddonId = _cursor.getString(_cursorIndexOfAddonId);
                        final ExpiryDate _tmpDiscountExpiryDate;
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfDiscountExpiryDate);
                        _tmpDiscountExpiryDate = __localDateConverter.fromTimestamp(_tmp);
                        final boolean _tmpReminderShown;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfReminderShown);
                        _tmpReminderShown = _tmp_1 != 0;
                        _item = new AddonReminderDataModel(_tmpMsisdn,_tmpAddonId,_tmpDiscountExpiryDate,_tmpReminderShown);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
