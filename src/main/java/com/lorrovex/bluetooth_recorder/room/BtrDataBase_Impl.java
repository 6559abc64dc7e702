/*
 * Declares and checks the SQLite schema behind BtrDataBase for Room. BtrInfo and WorkState are
 * each keyed by MAC, and DevChan is keyed by serial plus channel number. createOpenHelper gives
 * Room a delegate that creates or drops these tables. On open, the delegate also checks that the
 * tables on disk match the expected columns and indices, and it passes lifecycle events on to any
 * registered callbacks. The invalidation tracker watches the same three tables, clearAllTables
 * empties them, and btrDao lazily builds one DAO tied to this database.
 */
package com.lorrovex.bluetooth_recorder.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BtrDataBase_Impl extends BtrDataBase {
  // volatile, because btrDao reads this field outside the lock; it is written at most once, under
  // the lock.
  private volatile BtrDao _btrDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) marks schema version 1. RoomOpenHelper compares the two strings passed after the
    // delegate with the identity string stored in room_master_table. That tells it whether the
    // schema on disk is the one this class expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // mac is the primary key, so there is at most one BtrInfo row per device. Every insert
        // must set mac, sn_num, type, data_num and chan_num, because they are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BtrInfo` (`mac` TEXT NOT NULL, `name` TEXT, `sn_num` TEXT NOT NULL, `type` INTEGER NOT NULL, `info_table` TEXT, `data_num` INTEGER NOT NULL, `chan_num` INTEGER NOT NULL, `company` TEXT, `car_num` TEXT, `transport_num` TEXT, PRIMARY KEY(`mac`))");
        // Validation on open expects exactly this unique index over mac and then info_table, in
        // that column order.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BtrInfo_mac_info_table` ON `BtrInfo` (`mac`, `info_table`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkState` (`card_name` TEXT, `mac` TEXT NOT NULL, `work_status` TEXT, `chan1` TEXT, `chan2` TEXT, `type` INTEGER NOT NULL, `lastTime` TEXT, PRIMARY KEY(`mac`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkState_mac` ON `WorkState` (`mac`)");
        // Composite key: for example, (sn "A", chan_no 1) and (sn "A", chan_no 2) are two rows,
        // but a second (A, 1) would conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DevChan` (`sn` TEXT NOT NULL, `chan_no` INTEGER NOT NULL, `chan_name` TEXT, `channel` INTEGER NOT NULL, `chan_switch` INTEGER NOT NULL, `warn_switch` INTEGER NOT NULL, `warn_top` REAL NOT NULL, `warn_floor` REAL NOT NULL, PRIMARY KEY(`sn`, `chan_no`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Uses a fixed id with INSERT OR REPLACE, so the table keeps a single identity row instead
        // of gaining one on each create.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '407409737e298f91f3104188af32b626')");
      }

      // Called when Room falls back to destructive migration. All three tables and their data are
      // dropped, and only then are callbacks told through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BtrInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkState`");
        _db.execSQL("DROP TABLE IF EXISTS `DevChan`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file and only passes the event on to the
      // registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the user onOpen callbacks run.
        // By the time those callbacks run, this instance already holds the open database and is
        // tracking it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears any FTS sync triggers before a migration runs; after the migration, onPostMigrate
      // does nothing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in the order BtrInfo, WorkState, DevChan and returns at the first table
      // that differs. The message shows both the expected and the found description. Room treats a
      // false result as a schema mismatch and fails the open or the migration.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBtrInfo = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are: name, SQL type, not-null, position in the primary key (0 when the
        // column is not part of it), and default value. Each must agree with the CREATE TABLE
        // statement above, or validation fails.
        _columnsBtrInfo.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtrInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtrInfo.put("sn_num", new TableInfo.Column("sn_num", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtrInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtrInfo.put("info_table", new TableInfo.Column("info_table", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtrInfo.put("data_num", new TableInfo.Column("data_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtrInfo.put("chan_num", new TableInfo.Column("chan_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtrInfo.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtrInfo.put("car_num", new TableInfo.Column("car_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBtrInfo.put("transport_num", new TableInfo.Column("transport_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBtrInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBtrInfo = new HashSet<TableInfo.Index>(1);
        _indicesBtrInfo.add(new TableInfo.Index("index_BtrInfo_mac_info_table", true, Arrays.asList("mac", "info_table"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBtrInfo = new TableInfo("BtrInfo", _columnsBtrInfo, _foreignKeysBtrInfo, _indicesBtrInfo);
        final TableInfo _existingBtrInfo = TableInfo.read(_db, "BtrInfo");
        if (! _infoBtrInfo.equals(_existingBtrInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "BtrInfo(com.lorrovex.bluetooth_recorder.room.entity.BtrInfo).\n"
                  + " Expected:\n" + _infoBtrInfo + "\n"
                  + " Found:\n" + _existingBtrInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkState = new HashMap<String, TableInfo.Column>(7);
        _columnsWorkState.put("card_name", new TableInfo.Column("card_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkState.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkState.put("work_status", new TableInfo.Column("work_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkState.put("chan1", new TableInfo.Column("chan1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkState.put("chan2", new TableInfo.Column("chan2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkState.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkState.put("lastTime", new TableInfo.Column("lastTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkState = new HashSet<TableInfo.Index>(1);
        // Unlike BtrInfo's two-column index, WorkState's unique index covers mac alone.
        _indicesWorkState.add(new TableInfo.Index("index_WorkState_mac", true, Arrays.asList("mac"), Arrays.asList("ASC")));
        final TableInfo _infoWorkState = new TableInfo("WorkState", _columnsWorkState, _foreignKeysWorkState, _indicesWorkState);
        final TableInfo _existingWorkState = TableInfo.read(_db, "WorkState");
        if (! _infoWorkState.equals(_existingWorkState)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkState(com.lorrovex.bluetooth_recorder.room.entity.WorkState).\n"
                  + " Expected:\n" + _infoWorkState + "\n"
                  + " Found:\n" + _existingWorkState);
        }
        final HashMap<String, TableInfo.Column> _columnsDevChan = new HashMap<String, TableInfo.Column>(8);
        // sn is key position 1 and chan_no is position 2, matching the order in PRIMARY KEY(`sn`,
        // `chan_no`). Swapping the positions would make validation fail.
        _columnsDevChan.put("sn", new TableInfo.Column("sn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevChan.put("chan_no", new TableInfo.Column("chan_no", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevChan.put("chan_name", new TableInfo.Column("chan_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevChan.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevChan.put("chan_switch", new TableInfo.Column("chan_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevChan.put("warn_switch", new TableInfo.Column("warn_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevChan.put("warn_top", new TableInfo.Column("warn_top", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevChan.put("warn_floor", new TableInfo.Column("warn_floor", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevChan = new HashSet<TableInfo.ForeignKey>(0);
        // DevChan declares no index beyond its key, so the expected index set is empty and any
        // extra index on disk fails the check.
        final HashSet<TableInfo.Index> _indicesDevChan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevChan = new TableInfo("DevChan", _columnsDevChan, _foreignKeysDevChan, _indicesDevChan);
        final TableInfo _existingDevChan = TableInfo.read(_db, "DevChan");
        if (! _infoDevChan.equals(_existingDevChan)) {
          return new RoomOpenHelper.ValidationResult(false, "DevChan(com.lorrovex.bluetooth_recorder.room.entity.DevChan).\n"
                  + " Expected:\n" + _infoDevChan + "\n"
                  + " Found:\n" + _existingDevChan);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "407409737e298f91f3104188af32b626", "7a138b07f5fb10309c5392479eca8f07");
    // Takes the database name and the open-helper factory from Room's configuration. The returned
    // helper runs the callback above when the file is created, opened or migrated.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views. Observers are notified only when one of the three listed tables
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BtrInfo","WorkState","DevChan");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below block until
    // they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs commit together, or none of them do if any one throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BtrInfo`");
      _db.execSQL("DELETE FROM `WorkState`");
      _db.execSQL("DELETE FROM `DevChan`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even when a delete throws. The WAL checkpoint writes
      // pending pages into the main file. VACUUM, which SQLite rejects inside a transaction, is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records, for each DAO, the type converter classes it needs, taking the list from
    // BtrDao_Impl.
    _typeConvertersMap.put(BtrDao.class, BtrDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations: the set of required specs is empty, and getAutoMigrations returns an
    // empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public BtrDao btrDao() {
    // The fast path skips the lock once the DAO exists. The second null check inside the lock
    // stops two racing threads from each creating a DAO.
    if (_btrDao != null) {
      return _btrDao;
    } else {
      synchronized(this) {
        if(_btrDao == null) {
          _btrDao = new BtrDao_Impl(this);
        }
        return _btrDao;
      }
    }
  }
}
