/*
 * Owns the app's single Room database file, ZK_CLOUD_MEDIA.DB, through a lazily created singleton.
 * Callers must run initDataBase with a Context before getDataBase, which returns null until a
 * build succeeds. The build uses double-checked locking on a volatile static field, registers
 * migrations that carry older files forward one step at a time from version 1 to 7, and sets a
 * static flag when Room opens the file.
 */
package com.quanetia.biocv.zkdigimaxapp.db;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quanetia.edk.dms.file.db.ZkIoTFileDatabaseManager;

public class ZkMediaDatabaseManager {
    /**
     * @return 单例
     */
    public static ZkMediaDatabaseManager getInstance() {
        // The JVM initializes Holder only on the first call, so the instance is built lazily and
        // exactly once without explicit locking.
        return Holder.INSTANCE;
    }

    private static final String DATABASE_NAME = "ZK_CLOUD_MEDIA.DB";

    /**
     * Volatile so that a thread passing the unsynchronized first check sees the fully built
     * database, not a half-published reference.
     */
    private static volatile BaseMediaDatabase mDatabase;

    /**
     * Becomes true in the onOpen callback; Room opens the file lazily, so the flag can stay false
     * after build until the first query or transaction.
     */
    private static boolean mIsOpenDatabase;

    private static class Holder {
        private static final ZkMediaDatabaseManager INSTANCE = new ZkMediaDatabaseManager();
    }

    private ZkMediaDatabaseManager() {

    }


    public void initDataBase(Context context) {
        Log.i("DigiMax", "start initDataBase");
        if (mDatabase == null) {
            // The lock is the ZkIoTFileDatabaseManager class object, so this block also waits on
            // any other code synchronized on that class.
            synchronized (ZkIoTFileDatabaseManager.class) {
                if (mDatabase == null) {
                    Log.d("DigiMax", "start to create database instance");
                    try {
                        // A failure here is only printed; mDatabase then stays null, and a later
                        // initDataBase call tries again.
                        createDatabase(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void createDatabase(Context context) {
        // When Room opens an older file it runs the registered migrations in sequence, so a
        // version 3 file runs 3→4, 4→5, 5→6 and 6→7. allowMainThreadQueries lets DAO calls on the
        // UI thread run instead of throwing, and multi-instance invalidation passes table changes
        // on to other instances of this file.
        mDatabase = Room.databaseBuilder(context, BaseMediaDatabase.class, DATABASE_NAME
        ).enableMultiInstanceInvalidation().addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7).addCallback(new RoomDatabase.Callback() {
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                super.onOpen(db);
                Log.d("DigiMax", "open database success");
                mIsOpenDatabase = true;
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                super.onCreate(db);
                Log.d("DigiMax", "create database success");
            }
        }).allowMainThreadQueries().build();
    }

    /**
     * Returns null if initDataBase has not run or if its build threw.
     */
    public BaseMediaDatabase getDataBase() {
        return mDatabase;
    }


    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite requires a non-null default when a NOT NULL column is added, so existing rows
            // get SORT 0.
            database.execSQL("ALTER TABLE PLAY_LIST ADD COLUMN SORT INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE PLAY_LIST ADD COLUMN HAS_LAYOUT TEXT");
            database.execSQL("ALTER TABLE FINAL_PLAY_LIST ADD COLUMN SORT INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE FINAL_PLAY_LIST ADD COLUMN HAS_LAYOUT INTEGER NOT NULL default 0");
            database.execSQL("CREATE TABLE PLAY_LAYOUT (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " LAYOUT_ID TEXT, PLAY_NUM TEXT, LEFT_TOP TEXT, RIGHT_TOP TEXT, LEFT_DOWN TEXT, RIGHT_DOWN TEXT)");

        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing RESOURCES_INFO rows get NULL in the new RESOURCES_ID column.
            database.execSQL("ALTER TABLE RESOURCES_INFO ADD COLUMN RESOURCES_ID TEXT");
            database.execSQL("CREATE TABLE PLAY_LIST_ERROR (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " PLAY_NUM TEXT, STATUS TEXT)");
            database.execSQL("CREATE TABLE RESOURCES_COUNT (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " PLAY_NUM TEXT, RESOURCES_ID TEXT, RES_DATE TEXT, RES_COUNT INTEGER, RES_STATUS INTEGER)");
        }
    };


    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE PLAY_SCHEDULE ADD COLUMN SEND_FLAG TEXT");
            database.execSQL("ALTER TABLE PLAY_SCHEDULE ADD COLUMN SCHEDULE_STATUS TEXT");

        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RESOURCES_INFO ADD COLUMN MIN_AGE TEXT");
            database.execSQL("ALTER TABLE RESOURCES_INFO ADD COLUMN MAX_AGE TEXT");
            database.execSQL("ALTER TABLE RESOURCES_INFO ADD COLUMN GANDER TEXT");

        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The created columns must match the table Room expects, because Room checks the
            // schema after migrating and fails the open on a mismatch.
            database.execSQL("CREATE TABLE COMMON_EVENT_LIST (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " PRIORITY INTEGER, COMMON_EVENT_TAG TEXT," +
                    "EVENT_TIME TEXT, DEVICE_MODEL TEXT, " +
                    "EVENT_NAME TEXT, DESCRIPTION TEXT)");
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE DST_RANGE (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " DST_START_TIME TEXT, DST_END_TIME TEXT)");
        }
    };


}
