/*
 * Concrete Room database for NBADatabase. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops, opens and validates the dismissed_nba_cards table, then wraps it in an open
 * helper from the configured factory. createInvalidationTracker registers that table so Room can
 * notify observers of changes, clearAllTables empties it, and getNBADao lazily builds one
 * NBADao_Impl shared by all callers.
 */
package uk.co.ee.myee.data.nbacards.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class NBADatabase_Impl extends NBADatabase {
    /**
     * volatile so the unsynchronized first read in getNBADao sees a DAO fully built by another
     * thread.
     */
    private volatile NBADao _nBADao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 2 matches NBADatabase.VERSION; the two hash strings are what
        // RoomOpenHelper checks against the identity_hash stored in room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Composite primary key (ctn, name): saving a card with the same ctn and name
                // replaces the earlier row whatever its ban or type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dismissed_nba_cards` (`ban` TEXT NOT NULL, `ctn` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`ctn`, `name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity_hash must equal the first hash passed to RoomOpenHelper, or
                // the existing schema counts as changed on the next open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0af612304e2efda06c76bcc7b71aa64d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration; after the drop, each registered callback is told
                // through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `dismissed_nba_cards`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the opened database for RoomDatabase to use and sets up change tracking
                // before any user callback runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migrating; this database declares
                // no FTS tables, and onPostMigrate adds nothing back.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema: every column NOT NULL, with primary-key positions ctn 1 and
                // name 2, and 0 for the columns outside the key.
                final HashMap<String, TableInfo.Column> _columnsDismissedNbaCards = new HashMap<String, TableInfo.Column>(5);
                _columnsDismissedNbaCards.put("ban", new TableInfo.Column("ban", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDismissedNbaCards.put("ctn", new TableInfo.Column("ctn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDismissedNbaCards.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDismissedNbaCards.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDismissedNbaCards.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDismissedNbaCards = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDismissedNbaCards = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDismissedNbaCards = new TableInfo("dismissed_nba_cards", _columnsDismissedNbaCards, _foreignKeysDismissedNbaCards, _indicesDismissedNbaCards);
                // Reads the table as it exists on disk; any difference in columns, types,
                // nullability or key positions fails validation, and the message shows both
                // schemas.
                final TableInfo _existingDismissedNbaCards = TableInfo.read(_db, "dismissed_nba_cards");
                if (!_infoDismissedNbaCards.equals(_existingDismissedNbaCards)) {
                    return new RoomOpenHelper.ValidationResult(false, "dismissed_nba_cards(uk.co.ee.myee.data.nbacards.database.querymodels.DismissedNBACardQueryModel).\n"
                            + " Expected:\n" + _infoDismissedNbaCards + "\n"
                            + " Found:\n" + _existingDismissedNbaCards);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0af612304e2efda06c76bcc7b71aa64d", "e201a0f30905d46dc9c0ce424d3e005e");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the configuration, so whoever builds the database chooses the
        // SQLite implementation.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so dismissed_nba_cards is the only table tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dismissed_nba_cards");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `dismissed_nba_cards`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the delete failed; the full checkpoint copies logged pages back into
            // the main database file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public NBADao getNBADao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock, and the
        // second check inside synchronized stops two threads from each building one.
        if (_nBADao != null) {
            return _nBADao;
        } else {
            synchronized (this) {
                if (_nBADao == null) {
                    _nBADao = new NBADao_Impl(this);
                }
                return _nBADao;
            }
        }
    }
}
