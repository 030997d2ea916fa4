/*
 * Concrete Room database for the single AddonReminder table. createOpenHelper supplies callbacks
 * that create, drop, open and validate the version 1 schema, and passes them to the configured
 * SQLite helper factory. createInvalidationTracker watches only this table, so observers learn of
 * writes to it. getAddonReminderDao builds one DAO per database instance on first use, and
 * clearAllTables empties the table, refusing to run on the main thread.
 */
package uk.co.ee.myee.data.addon.reminder;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddonReminderDatabase_Impl extends AddonReminderDatabase {
    // Cached DAO, declared volatile so that the unlocked first check in getAddonReminderDao sees a
    // fully built instance.
    private volatile AddonReminderDao _addonReminderDao;
    
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 must match the schema that these callbacks create. The first
        // hash string passed below is the one written to room_master_table, which Room compares on
        // open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The composite primary key (msisdn, addonId) allows one reminder per number and
                // add-on, and every column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AddonReminder` (`msisdn` TEXT NOT NULL, `addonId` TEXT NOT NULL, `discountExpiryDate` INTEGER NOT NULL, `reminderShown` INTEGER NOT NULL, PRIMARY KEY(`msisdn`, `addonId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff378ed61fb9efc675c44b61ded7ccc0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping the table loses all reminders, and the registered callbacks are then
                // told that a destructive migration happened.
                _db.execSQL("DROP TABLE IF EXISTS `AddonReminder`");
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
                // mDatabase is set before the invalidation tracker is initialised and before user
                // callbacks run, so both see the open database.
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
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Describes the expected table: msisdn and addonId hold primary-key positions 1
                // and 2, the other columns position 0, and there are no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsAddonReminder = new HashMap<String, TableInfo.Column>(4);
                _columnsAddonReminder.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddonReminder.put("addonId", new TableInfo.Column("addonId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddonReminder.put("discountExpiryDate", new TableInfo.Column("discountExpiryDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddonReminder.put("reminderShown", new TableInfo.Column("reminderShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAddonReminder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAddonReminder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAddonReminder = new TableInfo("AddonReminder", _columnsAddonReminder, _foreignKeysAddonReminder, _indicesAddonReminder);
                final TableInfo _existingAddonReminder = TableInfo.read(_db, "AddonReminder");
                // Any difference from the table on disk fails validation, and the message shows
                // the expected and found layouts side by side.
                if (! _infoAddonReminder.equals(_existingAddonReminder)) {
                    return new RoomOpenHelper.ValidationResult(false, "AddonReminder(uk.co.ee.myee.data.addon.reminder.AddonReminderDataModel).\n"
                            + " Expected:\n" + _infoAddonReminder + "\n"
                            + " Found:\n" + _existingAddonReminder);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ff378ed61fb9efc675c44b61ded7ccc0", "6ffac92168f711b2dff01f30da8bcbdc");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views to map, only AddonReminder is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AddonReminder");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes the rows but keeps the table and its schema.
            _db.execSQL("DELETE FROM `AddonReminder`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and then VACUUM shrink the file;
            // VACUUM is skipped while a transaction is still open because SQLite cannot run it
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AddonReminderDao getAddonReminderDao() {
        // The fast path returns without locking once the DAO exists; the second null check inside
        // the lock stops two racing threads from each creating a DAO.
        if (_addonReminderDao != null) {
            return _addonReminderDao;
        } else {
            synchronized(this) {
                if(_addonReminderDao == null) {
                    _addonReminderDao = new AddonReminderDao_Impl(this);
                }
                return _addonReminderDao;
            }
        }
    }
}
