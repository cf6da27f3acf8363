/*
 * Holds one process-wide file database: initDataBase builds it once under the class lock, and
 * getDataBase on the singleton hands it out afterwards. Callers must run initDataBase before
 * getDataBase, because the field stays null until then. If building throws, the exception is
 * printed and the field stays null.
 */
package com.quanetia.edk.dms.file.db;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class ZkIoTFileDatabaseManager {
    /**
     * Static and volatile, so the unlocked null check in initDataBase sees a database that another
     * thread has already published.
     */
    private static volatile ZkIoTFileDatabase mDatabase;
    /**
     * Set to true by the open callback when Room opens the underlying file, which happens on first
     * access to the database, not in build().
     */
    private static boolean mIsOpenDatabase;
    private static final String DATABASE_NAME = "ZK_IOT_FILE.DB";
    private static ZkIoTFileDatabaseManager mInstance;

    private ZkIoTFileDatabaseManager() {

    }

    public static ZkIoTFileDatabaseManager getInstance() {
        if (mInstance == null) {
            synchronized (ZkIoTFileDatabaseManager.class) {
                if (mInstance == null) {
                    mInstance = new ZkIoTFileDatabaseManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Double-checked: the outer check skips the lock once the database exists, and the inner check
     * stops two threads that both saw null from building it twice.
     */
    public static void initDataBase(@NonNull Context context) {
        Log.i("EDK-IOT-FILE-DB", "start initDataBase");
        if (mDatabase == null) {
            synchronized (ZkIoTFileDatabaseManager.class) {
                if (mDatabase == null) {
                    //create instance of the database
                    Log.d("EDK-IOT-FILE-DB", "start to create database instance");
                    try {
                        createDatabase(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static void createDatabase(@NonNull Context context) {
        // enableMultiInstanceInvalidation makes table changes made through another instance of the
        // same database file notify this one's observers.
        mDatabase = Room.databaseBuilder(context, ZkIoTFileDatabase.class, DATABASE_NAME)
                .enableMultiInstanceInvalidation()
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        Log.d("EDK-IOT-FILE-DB", "open database success");
                        mIsOpenDatabase = true;
                    }

                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        Log.d("EDK-IOT-FILE-DB", "create database success");
                    }
                })
                .build();

    }

    /**
     * Returns null until initDataBase has created the database.
     */
    public ZkIoTFileDatabase getDataBase() {
        return mDatabase;
    }
}
