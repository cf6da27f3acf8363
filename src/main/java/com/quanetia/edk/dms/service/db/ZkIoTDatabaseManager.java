/*
 * Holds the process-wide Room instance of ZkIoTDatabase, stored in the file ZK_IOT.DB.
 * initDataBase must be called before getInstance().getDataBase() is used; until then, or if
 * building fails, getDataBase returns null. The database is built with multi-instance
 * invalidation, the 1-to-2 migration and a callback that logs creation and opening.
 */
package com.quanetia.edk.dms.service.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.quanetia.edk.dms.service.db.migration.ZkIotDBMigration1To2;

public class ZkIoTDatabaseManager {

    private static final String TAG = "EDK-IOT-DATABASE";

    private static ZkIoTDatabaseManager mInstance = null;
    /**
     * Volatile so that the unlocked null check in initDataBase sees a database published by
     * another thread.
     */
    private static volatile ZkIoTDatabase mDatabase;
    private final static String DATABASE_NAME = "ZK_IOT.DB";
    private static boolean mIsOpenDatabase = false;

    public static ZkIoTDatabaseManager getInstance() {
        if (null == mInstance) {
            synchronized (ZkIoTDatabaseManager.class) {
                if (null == mInstance) {
                    mInstance = new ZkIoTDatabaseManager();
                }
            }
        }
        return mInstance;
    }

    private ZkIoTDatabaseManager() {

    }

    /**
     * Double-checked so that concurrent callers build only one instance, and later calls do
     * nothing. An exception from building is printed and leaves mDatabase null, so the next call
     * tries again.
     */
    public static void initDataBase(Context applicationContext) {
        if (null == mDatabase) {
            synchronized (ZkIoTDatabaseManager.class) {
                if (null == mDatabase) {
                    LogUtils.d(TAG, "start to create database instance");
                    try {
                        createDatabase(applicationContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static void createDatabase(Context applicationContext) {

        // Room opens the file lazily, on first access, which is when onOpen fires, and onCreate
        // too for a new file. Multi-instance invalidation lets Room instances of the same file in
        // other processes see table changes. Version 1 files are upgraded through
        // ZkIotDBMigration1To2.
        mDatabase = Room.databaseBuilder(applicationContext, ZkIoTDatabase.class, DATABASE_NAME)
                .enableMultiInstanceInvalidation()
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        LogUtils.d(TAG, "open database success");
                        mIsOpenDatabase = true;
                    }

                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        LogUtils.d(TAG, "create database success");
                    }
                })
                .addMigrations(new ZkIotDBMigration1To2(1, 2))
                .build();

    }

    /**
     * Returns null until initDataBase has succeeded; callers such as saveCommandToDatabase rely on
     * their catch block for that case.
     */
    public ZkIoTDatabase getDataBase() {
        return mDatabase;
    }

}
