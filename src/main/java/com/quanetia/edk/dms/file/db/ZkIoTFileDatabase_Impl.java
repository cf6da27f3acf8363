/*
 * Concrete Room database for the two file tables. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, opens and validates the schema, and createInvalidationTracker watches both
 * tables. The open helper compares the identity hash stored in room_master_table with the one
 * passed here, and onValidateSchema checks each table's columns against the expected layout. Each
 * DAO getter builds its DAO once per database instance. clearAllTables empties both tables in one
 * transaction.
 */
package com.quanetia.edk.dms.file.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quanetia.edk.dms.file.db.dao.ZkFileAssociationDao;
import com.quanetia.edk.dms.file.db.dao.ZkFileAssociationDao_Impl;
import com.quanetia.edk.dms.file.db.dao.ZkFileStatusDao;
import com.quanetia.edk.dms.file.db.dao.ZkFileStatusDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZkIoTFileDatabase_Impl extends ZkIoTFileDatabase {
  // Volatile so that the unlocked read in the getter sees a fully built DAO published by another
  // thread.
  private volatile ZkFileAssociationDao _zkFileAssociationDao;

  private volatile ZkFileStatusDao _zkFileStatusDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version and matches the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ID uses AUTOINCREMENT, so SQLite never reuses the id of a deleted row. HASH_ID and
        // PLAY_LIST_ID may be null and are not unique, so one hash can appear in several
        // playlists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FILE_ASSOCIATION` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `HASH_ID` TEXT, `PLAY_LIST_ID` TEXT)");
        // HASH_ID is the primary key here, so each file hash has at most one status row, and
        // STATUS can never be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FILE_STATUS` (`HASH_ID` TEXT NOT NULL, `STATUS` INTEGER NOT NULL, `FILE_PATH` TEXT, `URL` TEXT, PRIMARY KEY(`HASH_ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the first hash passed to RoomOpenHelper below,
        // because Room compares the two on open to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4c550868966fd7bd40c81934286c930')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, so room_master_table stays; registered callbacks
        // are told of the destructive migration after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `FILE_ASSOCIATION`");
        _db.execSQL("DROP TABLE IF EXISTS `FILE_STATUS`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // The handle is stored before the invalidation tracker and the callbacks run, so callbacks
        // such as the manager's onOpen already work against an open database.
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
        // Drops FTS sync triggers before a migration; this schema has no FTS tables, so nothing
        // matches.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected layout mirrors the CREATE statement: ID is the only primary-key column
        // (position 1) and the only non-null one.
        final HashMap<String, TableInfo.Column> _columnsFILEASSOCIATION = new HashMap<String, TableInfo.Column>(3);
        _columnsFILEASSOCIATION.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILEASSOCIATION.put("HASH_ID", new TableInfo.Column("HASH_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILEASSOCIATION.put("PLAY_LIST_ID", new TableInfo.Column("PLAY_LIST_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFILEASSOCIATION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFILEASSOCIATION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFILEASSOCIATION = new TableInfo("FILE_ASSOCIATION", _columnsFILEASSOCIATION, _foreignKeysFILEASSOCIATION, _indicesFILEASSOCIATION);
        final TableInfo _existingFILEASSOCIATION = TableInfo.read(_db, "FILE_ASSOCIATION");
        // A mismatch returns a failed result carrying the expected and found layouts, which makes
        // RoomOpenHelper throw instead of opening the database.
        if (! _infoFILEASSOCIATION.equals(_existingFILEASSOCIATION)) {
          return new RoomOpenHelper.ValidationResult(false, "FILE_ASSOCIATION(com.quanetia.edk.dms.file.db.table.ZkFileAssociationTable).\n"
                  + " Expected:\n" + _infoFILEASSOCIATION + "\n"
                  + " Found:\n" + _existingFILEASSOCIATION);
        }
        final HashMap<String, TableInfo.Column> _columnsFILESTATUS = new HashMap<String, TableInfo.Column>(4);
        // HASH_ID and STATUS are both non-null, matching the NOT NULL constraints in the CREATE
        // statement.
        _columnsFILESTATUS.put("HASH_ID", new TableInfo.Column("HASH_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILESTATUS.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILESTATUS.put("FILE_PATH", new TableInfo.Column("FILE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILESTATUS.put("URL", new TableInfo.Column("URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFILESTATUS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFILESTATUS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFILESTATUS = new TableInfo("FILE_STATUS", _columnsFILESTATUS, _foreignKeysFILESTATUS, _indicesFILESTATUS);
        final TableInfo _existingFILESTATUS = TableInfo.read(_db, "FILE_STATUS");
        if (! _infoFILESTATUS.equals(_existingFILESTATUS)) {
          return new RoomOpenHelper.ValidationResult(false, "FILE_STATUS(com.quanetia.edk.dms.file.db.table.ZkFileStatusTable).\n"
                  + " Expected:\n" + _infoFILESTATUS + "\n"
                  + " Found:\n" + _existingFILESTATUS);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b4c550868966fd7bd40c81934286c930", "f4f769697bd3345fd819ab33786c3cf4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are observed; there are no shadow tables or views, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FILE_ASSOCIATION","FILE_STATUS");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FILE_ASSOCIATION`");
      _db.execSQL("DELETE FROM `FILE_STATUS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file.
      // VACUUM cannot run inside a transaction, so it only runs when no outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ZkFileAssociationDao fileAssociationDao() {
    // Fast path without locking once the DAO exists; the synchronized block checks again, so two
    // racing threads still end up sharing one DAO.
    if (_zkFileAssociationDao != null) {
      return _zkFileAssociationDao;
    } else {
      synchronized(this) {
        if(_zkFileAssociationDao == null) {
          _zkFileAssociationDao = new ZkFileAssociationDao_Impl(this);
        }
        return _zkFileAssociationDao;
      }
    }
  }

  @Override
  public ZkFileStatusDao fileStatusDao() {
    if (_zkFileStatusDao != null) {
      return _zkFileStatusDao;
    } else {
      synchronized(this) {
        if(_zkFileStatusDao == null) {
          _zkFileStatusDao = new ZkFileStatusDao_Impl(this);
        }
        return _zkFileStatusDao;
      }
    }
  }
}
