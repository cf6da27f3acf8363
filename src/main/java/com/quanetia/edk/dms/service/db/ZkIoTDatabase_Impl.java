/*
 * Defines the SQLite schema for the CMD_EXECUTE, CMD_QUEUE and CMD_SEND_QUEUE tables, checks an
 * existing database file against it when opened, and hands out one DAO per table. createOpenHelper
 * wraps a RoomOpenHelper delegate in the open helper made by the configured factory. That delegate
 * creates, drops and validates the tables and passes each lifecycle event on to any registered
 * callbacks. createInvalidationTracker watches the same three table names, so observers are told
 * when rows change. The DAO getters build each DAO lazily, once, and share it across threads.
 */
package com.quanetia.edk.dms.service.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quanetia.edk.dms.service.db.dao.ZkCmdExecuteDao;
import com.quanetia.edk.dms.service.db.dao.ZkCmdExecuteDao_Impl;
import com.quanetia.edk.dms.service.db.dao.ZkCmdQueueDao;
import com.quanetia.edk.dms.service.db.dao.ZkCmdQueueDao_Impl;
import com.quanetia.edk.dms.service.db.dao.ZkCmdSendQueueDao;
import com.quanetia.edk.dms.service.db.dao.ZkCmdSendQueueDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete ZkIoTDatabase that the rest of the program reaches through the abstract DAO getters
 * declared on its superclass.
 */
@SuppressWarnings("unchecked")
public final class ZkIoTDatabase_Impl extends ZkIoTDatabase {
  /**
   * Cached DAO, null until cmdExecuteDao is first called; volatile so the unlocked fast-path read
   * sees a fully built instance.
   */
  private volatile ZkCmdExecuteDao _zkCmdExecuteDao;

  /**
   * Cached CMD_QUEUE DAO, lazily set by cmdQueueDao under the same locking rule.
   */
  private volatile ZkCmdQueueDao _zkCmdQueueDao;

  /**
   * Cached CMD_SEND_QUEUE DAO, lazily set by cmdSendQueueDao under the same locking rule.
   */
  private volatile ZkCmdSendQueueDao _zkCmdSendQueueDao;

  /**
   * Builds the open helper that Room uses for every connection; all schema creation, migration and
   * validation decisions come from the delegate below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 2; the two hash strings passed after it are what
    // RoomOpenHelper compares with the hash stored in room_master_table to decide whether the file
    // matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CMD_ID is the primary key, so a second row with the same id conflicts; LIMIT_ID is the
        // only column here that may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CMD_EXECUTE` (`CMD_ID` TEXT NOT NULL, `CREATE_TIME` INTEGER NOT NULL, `FUNCTION_ID` TEXT NOT NULL, `EXECUTE_TIME` INTEGER NOT NULL, `IMME` INTEGER NOT NULL, `FLAG` INTEGER NOT NULL, `LIMIT_ID` TEXT, PRIMARY KEY(`CMD_ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CMD_QUEUE` (`CMD_ID` TEXT NOT NULL, `CONTENT` TEXT NOT NULL, PRIMARY KEY(`CMD_ID`))");
        // The lowercase `type` column name must match exactly what onValidateSchema expects, or
        // validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CMD_SEND_QUEUE` (`DATA_ID` TEXT NOT NULL, `type` INTEGER NOT NULL, `PAYLOAD` TEXT NOT NULL, `LINK_ID` TEXT, `LINK_NUMBER` INTEGER NOT NULL, `FLAG` INTEGER NOT NULL, `CREATE_TIME` INTEGER NOT NULL, PRIMARY KEY(`DATA_ID`))");
        // room_master_table keeps the schema identity hash that later opens check; INSERT OR
        // REPLACE on the fixed id keeps it at a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2662c0d6342895018a10cfd421d1dc5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Run on destructive migration: the three tables are dropped first, then every callback is
        // told, so callbacks see the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `CMD_EXECUTE`");
        _db.execSQL("DROP TABLE IF EXISTS `CMD_QUEUE`");
        _db.execSQL("DROP TABLE IF EXISTS `CMD_SEND_QUEUE`");
        // mCallbacks is null when the builder registered no callbacks, so each forwarding loop
        // guards against it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Called once, right after createAllTables on a brand-new file; only forwards the event to
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and invalidation tracker are set up before callbacks run, so any
        // query a callback makes goes through a tracked connection.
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
        // Drops FTS sync triggers before migrations run, so a migration cannot fire them while it
        // changes tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after migration, so this is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn it builds the expected TableInfo, reads the real one, and returns
      // failure with an Expected/Found dump at the first mismatch; only when all three match is
      // the result valid.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCMDEXECUTE = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key and
        // default value; here true,1 means NOT NULL and first key column, while LIMIT_ID's false,0
        // means nullable and not a key.
        _columnsCMDEXECUTE.put("CMD_ID", new TableInfo.Column("CMD_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDEXECUTE.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDEXECUTE.put("FUNCTION_ID", new TableInfo.Column("FUNCTION_ID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDEXECUTE.put("EXECUTE_TIME", new TableInfo.Column("EXECUTE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDEXECUTE.put("IMME", new TableInfo.Column("IMME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDEXECUTE.put("FLAG", new TableInfo.Column("FLAG", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDEXECUTE.put("LIMIT_ID", new TableInfo.Column("LIMIT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean that an index or foreign key added to the real
        // table by hand would also fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCMDEXECUTE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCMDEXECUTE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCMDEXECUTE = new TableInfo("CMD_EXECUTE", _columnsCMDEXECUTE, _foreignKeysCMDEXECUTE, _indicesCMDEXECUTE);
        // TableInfo.read inspects the live table, so any difference in columns, nullability or key
        // positions makes the equals check fail.
        final TableInfo _existingCMDEXECUTE = TableInfo.read(_db, "CMD_EXECUTE");
        if (!_infoCMDEXECUTE.equals(_existingCMDEXECUTE)) {
          return new RoomOpenHelper.ValidationResult(false, "CMD_EXECUTE(com.quanetia.edk.dms.service.db.table.ZkCmdExecute).\n"
                  + " Expected:\n" + _infoCMDEXECUTE + "\n"
                  + " Found:\n" + _existingCMDEXECUTE);
        }
        // CMD_QUEUE is checked only after CMD_EXECUTE has passed; the same column argument order
        // applies.
        final HashMap<String, TableInfo.Column> _columnsCMDQUEUE = new HashMap<String, TableInfo.Column>(2);
        _columnsCMDQUEUE.put("CMD_ID", new TableInfo.Column("CMD_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDQUEUE.put("CONTENT", new TableInfo.Column("CONTENT", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCMDQUEUE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCMDQUEUE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCMDQUEUE = new TableInfo("CMD_QUEUE", _columnsCMDQUEUE, _foreignKeysCMDQUEUE, _indicesCMDQUEUE);
        final TableInfo _existingCMDQUEUE = TableInfo.read(_db, "CMD_QUEUE");
        if (!_infoCMDQUEUE.equals(_existingCMDQUEUE)) {
          return new RoomOpenHelper.ValidationResult(false, "CMD_QUEUE(com.quanetia.edk.dms.service.db.table.ZkCmdQueue).\n"
                  + " Expected:\n" + _infoCMDQUEUE + "\n"
                  + " Found:\n" + _existingCMDQUEUE);
        }
        // CMD_SEND_QUEUE is checked last; LINK_ID is its only nullable column.
        final HashMap<String, TableInfo.Column> _columnsCMDSENDQUEUE = new HashMap<String, TableInfo.Column>(7);
        _columnsCMDSENDQUEUE.put("DATA_ID", new TableInfo.Column("DATA_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDSENDQUEUE.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDSENDQUEUE.put("PAYLOAD", new TableInfo.Column("PAYLOAD", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDSENDQUEUE.put("LINK_ID", new TableInfo.Column("LINK_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDSENDQUEUE.put("LINK_NUMBER", new TableInfo.Column("LINK_NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDSENDQUEUE.put("FLAG", new TableInfo.Column("FLAG", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMDSENDQUEUE.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCMDSENDQUEUE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCMDSENDQUEUE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCMDSENDQUEUE = new TableInfo("CMD_SEND_QUEUE", _columnsCMDSENDQUEUE, _foreignKeysCMDSENDQUEUE, _indicesCMDSENDQUEUE);
        final TableInfo _existingCMDSENDQUEUE = TableInfo.read(_db, "CMD_SEND_QUEUE");
        if (!_infoCMDSENDQUEUE.equals(_existingCMDSENDQUEUE)) {
          return new RoomOpenHelper.ValidationResult(false, "CMD_SEND_QUEUE(com.quanetia.edk.dms.service.db.table.ZkCmdSendQueue).\n"
                  + " Expected:\n" + _infoCMDSENDQUEUE + "\n"
                  + " Found:\n" + _existingCMDSENDQUEUE);
        }
        // Reached only when all three tables matched; a null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2662c0d6342895018a10cfd421d1dc5", "df846d8997ee6d66ccbf3756237a4707");
    // The database file name and the callback built above come from the caller's
    // DatabaseConfiguration; only the callback here holds schema logic.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty; the listed names must
    // be the same tables that createAllTables builds.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CMD_EXECUTE","CMD_QUEUE","CMD_SEND_QUEUE");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any SQL runs.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CMD_EXECUTE`");
      _db.execSQL("DELETE FROM `CMD_QUEUE`");
      _db.execSQL("DELETE FROM `CMD_SEND_QUEUE`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that a failed DELETE rolls back instead of leaving the
      // transaction open.
      super.endTransaction();
      // A full WAL checkpoint writes pending pages back into the main file before VACUUM; the
      // cursor is closed right away because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ZkCmdExecuteDao cmdExecuteDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check under the lock stops two threads from each building one.
    if (_zkCmdExecuteDao != null) {
      return _zkCmdExecuteDao;
    } else {
      synchronized(this) {
        if(_zkCmdExecuteDao == null) {
          _zkCmdExecuteDao = new ZkCmdExecuteDao_Impl(this);
        }
        return _zkCmdExecuteDao;
      }
    }
  }

  @Override
  public ZkCmdQueueDao cmdQueueDao() {
    if (_zkCmdQueueDao != null) {
      return _zkCmdQueueDao;
    } else {
      synchronized(this) {
        if(_zkCmdQueueDao == null) {
          _zkCmdQueueDao = new ZkCmdQueueDao_Impl(this);
        }
        return _zkCmdQueueDao;
      }
    }
  }

  @Override
  public ZkCmdSendQueueDao cmdSendQueueDao() {
    if (_zkCmdSendQueueDao != null) {
      return _zkCmdSendQueueDao;
    } else {
      synchronized(this) {
        if(_zkCmdSendQueueDao == null) {
          _zkCmdSendQueueDao = new ZkCmdSendQueueDao_Impl(this);
        }
        return _zkCmdSendQueueDao;
      }
    }
  }
}
