/*
 * Implements the Room database holding one RoamingData table and hands out its DAO. Room calls
 * createOpenHelper, whose callback creates the table and the identity-hash row on first creation.
 * It validates the on-disk table against the expected columns, and on open it stores the database
 * and starts invalidation tracking. createInvalidationTracker registers RoamingData as the only
 * observed table, and clearAllTables empties it and then compacts the file. getRoamingDao lazily
 * creates a single DAO shared by all callers.
 */
package uk.co.ee.myee.data.roamingcostcalculator.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoamingDatabase_Impl extends RoamingDatabase {
  // Volatile so that a DAO written under the lock in getRoamingDao is visible to threads that read
  // it without the lock.
  private volatile RoamingDao _roamingDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 1; the two hash strings passed after the delegate are compared with
    // room_master_table on open to detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each NOT NULL here must match the notNull flag given in onValidateSchema, or validation
        // fails when the database is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoamingData` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `country_flag_alt_text` TEXT NOT NULL, `country_flag_path` TEXT NOT NULL, `country_type` TEXT, `country_dial_code` TEXT NOT NULL, `payg_addon_data_title` TEXT, `payg_addon_data_items` TEXT, `paym_addon_data_title` TEXT, `paym_addon_data_items` TEXT, `payg_plan_standard_rows` TEXT, `paym_plan_standard_rows` TEXT, `paym_plan_max_rows` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf395df6592699ed52f5a7508b617e38')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration; registered callbacks are told only after the table is
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `RoamingData`");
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
        // Stored before the tracker and callbacks run so that they see the opened database.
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
        // Removes FTS sync triggers before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRoamingData = new HashMap<String, TableInfo.Column>(15);
        // Primary-key position 1 marks id as the key; every other column uses 0.
        _columnsRoamingData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("country_flag_alt_text", new TableInfo.Column("country_flag_alt_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("country_flag_path", new TableInfo.Column("country_flag_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("country_type", new TableInfo.Column("country_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("country_dial_code", new TableInfo.Column("country_dial_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("payg_addon_data_title", new TableInfo.Column("payg_addon_data_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("payg_addon_data_items", new TableInfo.Column("payg_addon_data_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("paym_addon_data_title", new TableInfo.Column("paym_addon_data_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("paym_addon_data_items", new TableInfo.Column("paym_addon_data_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("payg_plan_standard_rows", new TableInfo.Column("payg_plan_standard_rows", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("paym_plan_standard_rows", new TableInfo.Column("paym_plan_standard_rows", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoamingData.put("paym_plan_max_rows", new TableInfo.Column("paym_plan_max_rows", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoamingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoamingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoamingData = new TableInfo("RoamingData", _columnsRoamingData, _foreignKeysRoamingData, _indicesRoamingData);
        // Any difference in columns, types, nullability, keys or indices from the expected table
        // fails validation.
        final TableInfo _existingRoamingData = TableInfo.read(_db, "RoamingData");
        if (! _infoRoamingData.equals(_existingRoamingData)) {
          // Names the entity class and prints both expected and found layouts for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "RoamingData(uk.co.ee.myee.data.roamingcostcalculator.RoamingDataItemDataModel).\n"
                  + " Expected:\n" + _infoRoamingData + "\n"
                  + " Found:\n" + _existingRoamingData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cf395df6592699ed52f5a7508b617e38", "ea312bd751048f68fef1c50d02f06129");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no shadow tables or views, so only RoamingData changes notify
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoamingData");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RoamingData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint is run. VACUUM runs only when no
      // outer transaction is still open, since it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final RoamingDao getRoamingDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists.
    if (_roamingDao != null) {
      return _roamingDao;
    } else {
      synchronized(this) {
        if(_roamingDao == null) {
          _roamingDao = new RoamingDao_Impl(this);
        }
        return _roamingDao;
      }
    }
  }
}
