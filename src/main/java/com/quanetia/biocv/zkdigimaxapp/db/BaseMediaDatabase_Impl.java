/*
 * Defines and opens an SQLite store of eleven tables through the Room persistence library: play
 * lists, schedules, resources, final play lists, multi-screen roles, video info, layouts,
 * play-list errors, resource counts, common events and DST ranges. createOpenHelper wraps a
 * RoomOpenHelper delegate, which creates the tables on a new file, drops them on a destructive
 * migration and checks the live schema against the expected one on every open.
 * createInvalidationTracker names the same eleven tables, so observers are told when any of them
 * changes. clearAllTables empties every table in one transaction and then compacts the file. Each
 * DAO accessor builds its implementation once, on first use, and hands out that same instance
 * afterwards.
 */
package com.quanetia.biocv.zkdigimaxapp.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkCommonEventDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkCommonEventDao_Impl;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkDstRangeDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkDstRangeDao_Impl;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkFinalPlayListDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkFinalPlayListDao_Impl;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkLayoutDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkLayoutDao_Impl;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkMultiscreenDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkMultiscreenDao_Impl;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkPlayListDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkPlayListDao_Impl;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkPlayListErrorDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkPlayListErrorDao_Impl;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkPlayScheduleDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkPlayScheduleDao_Impl;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkResourceCountDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkResourceCountDao_Impl;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkResourceInfoDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkResourceInfoDao_Impl;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkVideoInfoDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkVideoInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that the rest of the app reaches through the abstract BaseMediaDatabase
 * accessors. The table names are repeated in four places that must stay in step: createAllTables,
 * dropAllTables, onValidateSchema and createInvalidationTracker, plus clearAllTables for deletion.
 */
@SuppressWarnings("unchecked")
public final class BaseMediaDatabase_Impl extends BaseMediaDatabase {
  /**
   * Each of these eleven volatile fields caches one DAO. It stays null until its accessor is first
   * called. volatile lets the unlocked null check in the accessor see an instance that another
   * thread has fully published.
   */
  private volatile ZkPlayListDao _zkPlayListDao;

  private volatile ZkPlayScheduleDao _zkPlayScheduleDao;

  private volatile ZkResourceInfoDao _zkResourceInfoDao;

  private volatile ZkFinalPlayListDao _zkFinalPlayListDao;

  private volatile ZkMultiscreenDao _zkMultiscreenDao;

  private volatile ZkVideoInfoDao _zkVideoInfoDao;

  private volatile ZkLayoutDao _zkLayoutDao;

  private volatile ZkResourceCountDao _zkResourceCountDao;

  private volatile ZkPlayListErrorDao _zkPlayListErrorDao;

  private volatile ZkCommonEventDao _zkCommonEventDao;

  private volatile ZkDstRangeDao _zkDstRangeDao;

  /**
   * Builds the helper that opens the database file. The RoomOpenHelper callback decides between
   * creating, migrating or validating the schema, and the factory from the configuration supplies
   * the actual SQLite binding.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 7 is the schema version. RoomOpenHelper compares it with the version stored in the file
    // and runs migrations, or a destructive reset, when they differ. Raising it without a matching
    // migration or fallback makes opening an older file fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs only when the file has no schema yet. Every statement uses IF NOT EXISTS, so a table
      // that already exists is left as it is rather than raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // HAS_LAYOUT is TEXT in this table but INTEGER in FINAL_PLAY_LIST. The validation below
        // expects exactly these types, so the two must not be unified in one place only.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PLAY_LIST` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SCHEDULE_NUM` TEXT, `PLAY_NUM` TEXT, `LINK_PLAY_NUM` TEXT, `START_TIME` TEXT, `END_TIME` TEXT, `HAS_LAYOUT` TEXT, `SORT` INTEGER NOT NULL)");
        // PLAY_SCHEDULE has no surrogate ID; the text SCHEDULE_NUM is the primary key, so
        // inserting a second row with the same number conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PLAY_SCHEDULE` (`SCHEDULE_NUM` TEXT NOT NULL, `PLAY_NUM` TEXT, `LINK_PLAY_NUM` TEXT, `START_TIME` TEXT, `END_TIME` TEXT, `PLAY_MONTHS` TEXT, `PLAY_WEEKS` TEXT, `PLAY_DATES` TEXT, `INSERT_DATE` INTEGER NOT NULL, `SEND_FLAG` TEXT, `SCHEDULE_STATUS` TEXT, PRIMARY KEY(`SCHEDULE_NUM`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RESOURCES_INFO` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PLAY_NUM` TEXT, `LINK_PLAY_NUM` TEXT, `RESOURCES_ID` TEXT, `RES_URL` TEXT, `RES_SORT` TEXT, `RES_DURATION` TEXT, `MIN_AGE` TEXT, `MAX_AGE` TEXT, `GANDER` TEXT)");
        // All the numeric play fields here are NOT NULL INTEGER, so a row cannot be stored without
        // a level, both timestamps, a layout flag and a sort value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FINAL_PLAY_LIST` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PLAY_NUM` TEXT, `LINK_PLAY_NUM` TEXT, `PLAY_DATE` TEXT, `PLAY_LEVEL` INTEGER NOT NULL, `START_TIME_STAMP` INTEGER NOT NULL, `END_TIME_STAMP` INTEGER NOT NULL, `HAS_LAYOUT` INTEGER NOT NULL, `SORT` INTEGER NOT NULL)");
        // Keyed by DEVICE_ID, so the table holds at most one ROLE per device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MULTI_SCREEN` (`DEVICE_ID` TEXT NOT NULL, `ROLE` TEXT, PRIMARY KEY(`DEVICE_ID`))");
        // Keyed by VIDEO_SHA_ID, so each such id maps to a single local path, frame rate and
        // key-frame entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VIDEO_INFO` (`VIDEO_SHA_ID` TEXT NOT NULL, `VIDEO_LOCAL_PATH` TEXT, `VIDEO_FRAME_RATE` TEXT, `VIDEO_KEY_FRAME` TEXT, PRIMARY KEY(`VIDEO_SHA_ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PLAY_LAYOUT` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LAYOUT_ID` TEXT, `PLAY_NUM` TEXT, `LEFT_TOP` TEXT, `RIGHT_TOP` TEXT, `LEFT_DOWN` TEXT, `RIGHT_DOWN` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PLAY_LIST_ERROR` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PLAY_NUM` TEXT, `STATUS` TEXT)");
        // RES_COUNT and RES_STATUS are INTEGER without NOT NULL, so readers can find null in them,
        // unlike the NOT NULL integers of the play tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RESOURCES_COUNT` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PLAY_NUM` TEXT, `RESOURCES_ID` TEXT, `RES_DATE` TEXT, `RES_COUNT` INTEGER, `RES_STATUS` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `COMMON_EVENT_LIST` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `COMMON_EVENT_TAG` TEXT, `PRIORITY` INTEGER, `EVENT_TIME` TEXT, `DEVICE_MODEL` TEXT, `EVENT_NAME` TEXT, `DESCRIPTION` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DST_RANGE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DST_START_TIME` TEXT, `DST_END_TIME` TEXT)");
        // Room's bookkeeping table holds the schema identity, which is checked on later opens to
        // detect a schema change without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 together with INSERT OR REPLACE keeps exactly one identity row. The
        // hash written here must equal the first hash passed to RoomOpenHelper below, or the next
        // open rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f6798afb5a783043627799a7f4ee407')");
      }

      // Called when a migration path is missing and destructive fallback is allowed. The drops
      // need no particular order, because every table is declared with an empty foreign-key set.
      // Registered callbacks are told only after all eleven tables are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PLAY_LIST`");
        _db.execSQL("DROP TABLE IF EXISTS `PLAY_SCHEDULE`");
        _db.execSQL("DROP TABLE IF EXISTS `RESOURCES_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `FINAL_PLAY_LIST`");
        _db.execSQL("DROP TABLE IF EXISTS `MULTI_SCREEN`");
        _db.execSQL("DROP TABLE IF EXISTS `VIDEO_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `PLAY_LAYOUT`");
        _db.execSQL("DROP TABLE IF EXISTS `PLAY_LIST_ERROR`");
        _db.execSQL("DROP TABLE IF EXISTS `RESOURCES_COUNT`");
        _db.execSQL("DROP TABLE IF EXISTS `COMMON_EVENT_LIST`");
        _db.execSQL("DROP TABLE IF EXISTS `DST_RANGE`");
        // mCallbacks can be null when the builder registered none, so every loop over it is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It adds no schema work of its own and only
      // notifies the registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters. mDatabase is stored first, then the invalidation tracker is attached to
      // this connection, and only then are callbacks run, so any query a callback issues already
      // reports table changes.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears full-text-search sync triggers before migration steps run, so that they cannot fire
      // while migrations alter tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no trigger or view has to be rebuilt after a migration in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table, reads the real shape from the file with
      // TableInfo.read and compares them. The first mismatch returns a failed result that names
      // the table and prints Expected and Found. Tables are checked in a fixed order, so later
      // tables go unchecked once one fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 8 is the column count. The Column arguments are name, declared type, NOT
        // NULL flag, position in the primary key (0 means not part of it), default value and
        // origin. For example, ID is INTEGER, NOT NULL and the first key column, matching its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPlayList = new HashMap<String, TableInfo.Column>(8);
        _columnsPlayList.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayList.put("SCHEDULE_NUM", new TableInfo.Column("SCHEDULE_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayList.put("PLAY_NUM", new TableInfo.Column("PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayList.put("LINK_PLAY_NUM", new TableInfo.Column("LINK_PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayList.put("START_TIME", new TableInfo.Column("START_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayList.put("END_TIME", new TableInfo.Column("END_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayList.put("HAS_LAYOUT", new TableInfo.Column("HAS_LAYOUT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // SORT must be NOT NULL here, as in the CREATE statement. Dropping that constraint in only
        // one of the two places makes every later open fail validation.
        _columnsPlayList.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the comparison also requires the real table to have no foreign
        // keys and no indices. Adding an index by hand in SQL would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayList = new TableInfo("PLAY_LIST", _columnsPlayList, _foreignKeysPlayList, _indicesPlayList);
        final TableInfo _existingPlayList = TableInfo.read(_db, "PLAY_LIST");
        // TableInfo equality covers the name, columns, foreign keys and indices, so a changed
        // type, nullability or key position in any column counts as a mismatch.
        if (!_infoPlayList.equals(_existingPlayList)) {
          // The message text gives the table name, then the entity class in parentheses, then both
          // shapes. It is the text a maintainer sees when an upgrade breaks on open.
          return new RoomOpenHelper.ValidationResult(false, "PLAY_LIST(com.quanetia.biocv.zkdigimaxapp.db.table.PlayListTable).\n"
                  + " Expected:\n" + _infoPlayList + "\n"
                  + " Found:\n" + _existingPlayList);
        }
        // SCHEDULE_NUM is key position 1 and NOT NULL, matching PRIMARY KEY(`SCHEDULE_NUM`) in
        // createAllTables. INSERT_DATE is the only other NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsPlaySchedule = new HashMap<String, TableInfo.Column>(11);
        _columnsPlaySchedule.put("SCHEDULE_NUM", new TableInfo.Column("SCHEDULE_NUM", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySchedule.put("PLAY_NUM", new TableInfo.Column("PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySchedule.put("LINK_PLAY_NUM", new TableInfo.Column("LINK_PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySchedule.put("START_TIME", new TableInfo.Column("START_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySchedule.put("END_TIME", new TableInfo.Column("END_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySchedule.put("PLAY_MONTHS", new TableInfo.Column("PLAY_MONTHS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySchedule.put("PLAY_WEEKS", new TableInfo.Column("PLAY_WEEKS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySchedule.put("PLAY_DATES", new TableInfo.Column("PLAY_DATES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INSERT_DATE is expected as NOT NULL INTEGER; a file whose column allows null fails here.
        _columnsPlaySchedule.put("INSERT_DATE", new TableInfo.Column("INSERT_DATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySchedule.put("SEND_FLAG", new TableInfo.Column("SEND_FLAG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySchedule.put("SCHEDULE_STATUS", new TableInfo.Column("SCHEDULE_STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaySchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaySchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaySchedule = new TableInfo("PLAY_SCHEDULE", _columnsPlaySchedule, _foreignKeysPlaySchedule, _indicesPlaySchedule);
        final TableInfo _existingPlaySchedule = TableInfo.read(_db, "PLAY_SCHEDULE");
        if (!_infoPlaySchedule.equals(_existingPlaySchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "PLAY_SCHEDULE(com.quanetia.biocv.zkdigimaxapp.db.table.PlayScheduleTable).\n"
                  + " Expected:\n" + _infoPlaySchedule + "\n"
                  + " Found:\n" + _existingPlaySchedule);
        }
        // Ten columns, all TEXT apart from the integer ID, so ages, sort order and duration are
        // stored and compared as text.
        final HashMap<String, TableInfo.Column> _columnsResourcesInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsResourcesInfo.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesInfo.put("PLAY_NUM", new TableInfo.Column("PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesInfo.put("LINK_PLAY_NUM", new TableInfo.Column("LINK_PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesInfo.put("RESOURCES_ID", new TableInfo.Column("RESOURCES_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesInfo.put("RES_URL", new TableInfo.Column("RES_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesInfo.put("RES_SORT", new TableInfo.Column("RES_SORT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesInfo.put("RES_DURATION", new TableInfo.Column("RES_DURATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesInfo.put("MIN_AGE", new TableInfo.Column("MIN_AGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesInfo.put("MAX_AGE", new TableInfo.Column("MAX_AGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesInfo.put("GANDER", new TableInfo.Column("GANDER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourcesInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourcesInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourcesInfo = new TableInfo("RESOURCES_INFO", _columnsResourcesInfo, _foreignKeysResourcesInfo, _indicesResourcesInfo);
        final TableInfo _existingResourcesInfo = TableInfo.read(_db, "RESOURCES_INFO");
        if (!_infoResourcesInfo.equals(_existingResourcesInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "RESOURCES_INFO(com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesInfoTable).\n"
                  + " Expected:\n" + _infoResourcesInfo + "\n"
                  + " Found:\n" + _existingResourcesInfo);
        }
        // Nine columns, where HAS_LAYOUT must read back as INTEGER NOT NULL even though PLAY_LIST
        // declares the same name as TEXT.
        final HashMap<String, TableInfo.Column> _columnsFinalPlayList = new HashMap<String, TableInfo.Column>(9);
        _columnsFinalPlayList.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalPlayList.put("PLAY_NUM", new TableInfo.Column("PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalPlayList.put("LINK_PLAY_NUM", new TableInfo.Column("LINK_PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalPlayList.put("PLAY_DATE", new TableInfo.Column("PLAY_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalPlayList.put("PLAY_LEVEL", new TableInfo.Column("PLAY_LEVEL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both timestamp columns are NOT NULL INTEGER; nullability is part of the check, so
        // changing it alone changes validation.
        _columnsFinalPlayList.put("START_TIME_STAMP", new TableInfo.Column("START_TIME_STAMP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalPlayList.put("END_TIME_STAMP", new TableInfo.Column("END_TIME_STAMP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalPlayList.put("HAS_LAYOUT", new TableInfo.Column("HAS_LAYOUT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalPlayList.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinalPlayList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinalPlayList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFinalPlayList = new TableInfo("FINAL_PLAY_LIST", _columnsFinalPlayList, _foreignKeysFinalPlayList, _indicesFinalPlayList);
        final TableInfo _existingFinalPlayList = TableInfo.read(_db, "FINAL_PLAY_LIST");
        if (!_infoFinalPlayList.equals(_existingFinalPlayList)) {
          return new RoomOpenHelper.ValidationResult(false, "FINAL_PLAY_LIST(com.quanetia.biocv.zkdigimaxapp.db.table.FinalPlayListTable).\n"
                  + " Expected:\n" + _infoFinalPlayList + "\n"
                  + " Found:\n" + _existingFinalPlayList);
        }
        // Two columns, with DEVICE_ID as key position 1, so a file that lacks this primary key is
        // rejected.
        final HashMap<String, TableInfo.Column> _columnsMultiScreen = new HashMap<String, TableInfo.Column>(2);
        _columnsMultiScreen.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiScreen.put("ROLE", new TableInfo.Column("ROLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMultiScreen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMultiScreen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMultiScreen = new TableInfo("MULTI_SCREEN", _columnsMultiScreen, _foreignKeysMultiScreen, _indicesMultiScreen);
        final TableInfo _existingMultiScreen = TableInfo.read(_db, "MULTI_SCREEN");
        if (!_infoMultiScreen.equals(_existingMultiScreen)) {
          return new RoomOpenHelper.ValidationResult(false, "MULTI_SCREEN(com.quanetia.biocv.zkdigimaxapp.db.table.MultiscreenTable).\n"
                  + " Expected:\n" + _infoMultiScreen + "\n"
                  + " Found:\n" + _existingMultiScreen);
        }
        // The text VIDEO_SHA_ID is the sole key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsVideoInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsVideoInfo.put("VIDEO_SHA_ID", new TableInfo.Column("VIDEO_SHA_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfo.put("VIDEO_LOCAL_PATH", new TableInfo.Column("VIDEO_LOCAL_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfo.put("VIDEO_FRAME_RATE", new TableInfo.Column("VIDEO_FRAME_RATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfo.put("VIDEO_KEY_FRAME", new TableInfo.Column("VIDEO_KEY_FRAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoInfo = new TableInfo("VIDEO_INFO", _columnsVideoInfo, _foreignKeysVideoInfo, _indicesVideoInfo);
        final TableInfo _existingVideoInfo = TableInfo.read(_db, "VIDEO_INFO");
        if (!_infoVideoInfo.equals(_existingVideoInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "VIDEO_INFO(com.quanetia.biocv.zkdigimaxapp.db.table.VideoInfoTable).\n"
                  + " Expected:\n" + _infoVideoInfo + "\n"
                  + " Found:\n" + _existingVideoInfo);
        }
        // Seven columns: the integer ID key plus six nullable text fields, with no index on
        // LAYOUT_ID or PLAY_NUM.
        final HashMap<String, TableInfo.Column> _columnsPlayLayout = new HashMap<String, TableInfo.Column>(7);
        _columnsPlayLayout.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLayout.put("LAYOUT_ID", new TableInfo.Column("LAYOUT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLayout.put("PLAY_NUM", new TableInfo.Column("PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLayout.put("LEFT_TOP", new TableInfo.Column("LEFT_TOP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLayout.put("RIGHT_TOP", new TableInfo.Column("RIGHT_TOP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLayout.put("LEFT_DOWN", new TableInfo.Column("LEFT_DOWN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLayout.put("RIGHT_DOWN", new TableInfo.Column("RIGHT_DOWN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayLayout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayLayout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayLayout = new TableInfo("PLAY_LAYOUT", _columnsPlayLayout, _foreignKeysPlayLayout, _indicesPlayLayout);
        final TableInfo _existingPlayLayout = TableInfo.read(_db, "PLAY_LAYOUT");
        if (!_infoPlayLayout.equals(_existingPlayLayout)) {
          return new RoomOpenHelper.ValidationResult(false, "PLAY_LAYOUT(com.quanetia.biocv.zkdigimaxapp.db.table.PlayLayoutTable).\n"
                  + " Expected:\n" + _infoPlayLayout + "\n"
                  + " Found:\n" + _existingPlayLayout);
        }
        // Three columns. STATUS is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPlayListError = new HashMap<String, TableInfo.Column>(3);
        _columnsPlayListError.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayListError.put("PLAY_NUM", new TableInfo.Column("PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayListError.put("STATUS", new TableInfo.Column("STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayListError = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayListError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayListError = new TableInfo("PLAY_LIST_ERROR", _columnsPlayListError, _foreignKeysPlayListError, _indicesPlayListError);
        final TableInfo _existingPlayListError = TableInfo.read(_db, "PLAY_LIST_ERROR");
        if (!_infoPlayListError.equals(_existingPlayListError)) {
          return new RoomOpenHelper.ValidationResult(false, "PLAY_LIST_ERROR(com.quanetia.biocv.zkdigimaxapp.db.table.PlayListErrorTable).\n"
                  + " Expected:\n" + _infoPlayListError + "\n"
                  + " Found:\n" + _existingPlayListError);
        }
        // Six columns. RES_COUNT and RES_STATUS are checked as nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsResourcesCount = new HashMap<String, TableInfo.Column>(6);
        _columnsResourcesCount.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesCount.put("PLAY_NUM", new TableInfo.Column("PLAY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesCount.put("RESOURCES_ID", new TableInfo.Column("RESOURCES_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesCount.put("RES_DATE", new TableInfo.Column("RES_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesCount.put("RES_COUNT", new TableInfo.Column("RES_COUNT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesCount.put("RES_STATUS", new TableInfo.Column("RES_STATUS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourcesCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourcesCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourcesCount = new TableInfo("RESOURCES_COUNT", _columnsResourcesCount, _foreignKeysResourcesCount, _indicesResourcesCount);
        final TableInfo _existingResourcesCount = TableInfo.read(_db, "RESOURCES_COUNT");
        if (!_infoResourcesCount.equals(_existingResourcesCount)) {
          return new RoomOpenHelper.ValidationResult(false, "RESOURCES_COUNT(com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesCountTable).\n"
                  + " Expected:\n" + _infoResourcesCount + "\n"
                  + " Found:\n" + _existingResourcesCount);
        }
        // Seven columns, where PRIORITY is a nullable INTEGER rather than NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCommonEventList = new HashMap<String, TableInfo.Column>(7);
        _columnsCommonEventList.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEventList.put("COMMON_EVENT_TAG", new TableInfo.Column("COMMON_EVENT_TAG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEventList.put("PRIORITY", new TableInfo.Column("PRIORITY", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEventList.put("EVENT_TIME", new TableInfo.Column("EVENT_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEventList.put("DEVICE_MODEL", new TableInfo.Column("DEVICE_MODEL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEventList.put("EVENT_NAME", new TableInfo.Column("EVENT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEventList.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonEventList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonEventList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonEventList = new TableInfo("COMMON_EVENT_LIST", _columnsCommonEventList, _foreignKeysCommonEventList, _indicesCommonEventList);
        final TableInfo _existingCommonEventList = TableInfo.read(_db, "COMMON_EVENT_LIST");
        if (!_infoCommonEventList.equals(_existingCommonEventList)) {
          return new RoomOpenHelper.ValidationResult(false, "COMMON_EVENT_LIST(com.quanetia.biocv.zkdigimaxapp.db.table.CommonEventListTable).\n"
                  + " Expected:\n" + _infoCommonEventList + "\n"
                  + " Found:\n" + _existingCommonEventList);
        }
        // Three columns: an integer ID plus the start and end times, both kept as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsDstRange = new HashMap<String, TableInfo.Column>(3);
        _columnsDstRange.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDstRange.put("DST_START_TIME", new TableInfo.Column("DST_START_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDstRange.put("DST_END_TIME", new TableInfo.Column("DST_END_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDstRange = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDstRange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDstRange = new TableInfo("DST_RANGE", _columnsDstRange, _foreignKeysDstRange, _indicesDstRange);
        final TableInfo _existingDstRange = TableInfo.read(_db, "DST_RANGE");
        if (!_infoDstRange.equals(_existingDstRange)) {
          return new RoomOpenHelper.ValidationResult(false, "DST_RANGE(com.quanetia.biocv.zkdigimaxapp.db.table.DstRangeTable).\n"
                  + " Expected:\n" + _infoDstRange + "\n"
                  + " Found:\n" + _existingDstRange);
        }
        // Reached only when all eleven tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f6798afb5a783043627799a7f4ee407", "df797fe830512cd93057748f5f5ef95a");
    // The database file name comes from the builder's configuration. The callback above is wired
    // in here, so create, migrate, validate and open all pass through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses whichever SupportSQLiteOpenHelper.Factory the configuration carries, so the SQLite
    // binding can be swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes notify observers. A table missing from this list changes
   * silently for any live query on it. The shadow-table and view maps are empty because the schema
   * declares no full-text tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PLAY_LIST","PLAY_SCHEDULE","RESOURCES_INFO","FINAL_PLAY_LIST","MULTI_SCREEN","VIDEO_INFO","PLAY_LAYOUT","PLAY_LIST_ERROR","RESOURCES_COUNT","COMMON_EVENT_LIST","DST_RANGE");
  }

  /**
   * Deletes every row from all eleven tables but keeps the schema and the room_master_table
   * identity row.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping all deletes in one transaction makes the clear all-or-nothing. If one DELETE
      // throws, setTransactionSuccessful is never reached and endTransaction rolls the earlier
      // deletes back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PLAY_LIST`");
      _db.execSQL("DELETE FROM `PLAY_SCHEDULE`");
      _db.execSQL("DELETE FROM `RESOURCES_INFO`");
      _db.execSQL("DELETE FROM `FINAL_PLAY_LIST`");
      _db.execSQL("DELETE FROM `MULTI_SCREEN`");
      _db.execSQL("DELETE FROM `VIDEO_INFO`");
      _db.execSQL("DELETE FROM `PLAY_LAYOUT`");
      _db.execSQL("DELETE FROM `PLAY_LIST_ERROR`");
      _db.execSQL("DELETE FROM `RESOURCES_COUNT`");
      _db.execSQL("DELETE FROM `COMMON_EVENT_LIST`");
      _db.execSQL("DELETE FROM `DST_RANGE`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, even when a DELETE
      // throws.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main file. The returned cursor is
      // closed right away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside an open transaction, so it is skipped when this call is nested in
      // an outer one. The file is then left uncompacted, though the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The common path reads the volatile field without locking. Only
   * when it is null does the accessor lock the database object, check again and construct the DAO,
   * so concurrent first calls still yield one shared instance.
   */
  @Override
  public ZkPlayListDao playListDao() {
    if (_zkPlayListDao != null) {
      return _zkPlayListDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops a thread that waited on the lock from
        // replacing an instance another thread has just created.
        if(_zkPlayListDao == null) {
          // The DAO receives this database, so its queries run through the same open helper,
          // transactions and invalidation tracker.
          _zkPlayListDao = new ZkPlayListDao_Impl(this);
        }
        return _zkPlayListDao;
      }
    }
  }

  @Override
  public ZkPlayScheduleDao playScheduleDao() {
    if (_zkPlayScheduleDao != null) {
      return _zkPlayScheduleDao;
    } else {
      // The lock is the database object itself, shared by every DAO accessor, so first calls to
      // different DAOs briefly wait on one another.
      synchronized(this) {
        if(_zkPlayScheduleDao == null) {
          _zkPlayScheduleDao = new ZkPlayScheduleDao_Impl(this);
        }
        return _zkPlayScheduleDao;
      }
    }
  }

  @Override
  public ZkResourceInfoDao resourceInfoDao() {
    // Once a field is set it is never reset to null here, so later calls always take this unlocked
    // branch.
    if (_zkResourceInfoDao != null) {
      return _zkResourceInfoDao;
    } else {
      synchronized(this) {
        if(_zkResourceInfoDao == null) {
          _zkResourceInfoDao = new ZkResourceInfoDao_Impl(this);
        }
        return _zkResourceInfoDao;
      }
    }
  }

  @Override
  public ZkFinalPlayListDao finalPlayListDao() {
    if (_zkFinalPlayListDao != null) {
      return _zkFinalPlayListDao;
    } else {
      // Same pattern as playListDao: the first caller builds ZkFinalPlayListDao_Impl and all later
      // callers get that instance.
      synchronized(this) {
        if(_zkFinalPlayListDao == null) {
          _zkFinalPlayListDao = new ZkFinalPlayListDao_Impl(this);
        }
        return _zkFinalPlayListDao;
      }
    }
  }

  @Override
  public ZkMultiscreenDao multiscreenDao() {
    if (_zkMultiscreenDao != null) {
      return _zkMultiscreenDao;
    } else {
      // Creation happens at most once per database object, because the check and the assignment
      // run under the same lock.
      synchronized(this) {
        if(_zkMultiscreenDao == null) {
          _zkMultiscreenDao = new ZkMultiscreenDao_Impl(this);
        }
        return _zkMultiscreenDao;
      }
    }
  }

  @Override
  public ZkVideoInfoDao videoInfoDao() {
    if (_zkVideoInfoDao != null) {
      return _zkVideoInfoDao;
    } else {
      // The new instance is published through the volatile field before the lock is released, so
      // other threads see it fully built.
      synchronized(this) {
        if(_zkVideoInfoDao == null) {
          _zkVideoInfoDao = new ZkVideoInfoDao_Impl(this);
        }
        return _zkVideoInfoDao;
      }
    }
  }

  @Override
  public ZkLayoutDao layoutDao() {
    if (_zkLayoutDao != null) {
      return _zkLayoutDao;
    } else {
      // Returning from inside the synchronized block is enough; the lock is released on exit.
      synchronized(this) {
        if(_zkLayoutDao == null) {
          _zkLayoutDao = new ZkLayoutDao_Impl(this);
        }
        return _zkLayoutDao;
      }
    }
  }

  @Override
  public ZkResourceCountDao resourceCountDao() {
    if (_zkResourceCountDao != null) {
      return _zkResourceCountDao;
    } else {
      // A caller that never asks for this DAO never causes it to be constructed, so the field can
      // stay null for the life of the database.
      synchronized(this) {
        if(_zkResourceCountDao == null) {
          _zkResourceCountDao = new ZkResourceCountDao_Impl(this);
        }
        return _zkResourceCountDao;
      }
    }
  }

  @Override
  public ZkPlayListErrorDao playListErrorDao() {
    if (_zkPlayListErrorDao != null) {
      return _zkPlayListErrorDao;
    } else {
      // The same lock as every other accessor, with the same double check.
      synchronized(this) {
        if(_zkPlayListErrorDao == null) {
          _zkPlayListErrorDao = new ZkPlayListErrorDao_Impl(this);
        }
        return _zkPlayListErrorDao;
      }
    }
  }

  @Override
  public ZkCommonEventDao commonEventDao() {
    if (_zkCommonEventDao != null) {
      return _zkCommonEventDao;
    } else {
      // The instance is built here on the first concurrent call and shared by every caller after
      // that.
      synchronized(this) {
        if(_zkCommonEventDao == null) {
          _zkCommonEventDao = new ZkCommonEventDao_Impl(this);
        }
        return _zkCommonEventDao;
      }
    }
  }

  @Override
  public ZkDstRangeDao dstRangeDao() {
    if (_zkDstRangeDao != null) {
      return _zkDstRangeDao;
    } else {
      // Last of the eleven lazy accessors; it follows the same locking and publishing rules as
      // playListDao.
      synchronized(this) {
        if(_zkDstRangeDao == null) {
          _zkDstRangeDao = new ZkDstRangeDao_Impl(this);
        }
        return _zkDstRangeDao;
      }
    }
  }
}
