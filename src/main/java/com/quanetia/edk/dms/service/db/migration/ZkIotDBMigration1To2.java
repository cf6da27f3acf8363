package com.quanetia.edk.dms.service.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;

public class ZkIotDBMigration1To2 extends Migration {

    /**
     * Creates a new migration between {@code startVersion} and {@code endVersion}.
     *
     * @param startVersion The start version of the database.
     * @param endVersion   The end version of the database after this migration is applied.
     */
    public ZkIotDBMigration1To2(int startVersion, int endVersion) {
        // The versions come from the caller; nothing here checks that they are 1 and 2.
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        try {
            LogUtils.d("EDK-IOT-DATABASE", "ZkIotDBMigration1To2 start");
            // LINK_ID may be NULL in existing rows. The NOT NULL columns need DEFAULT 0 because
            // SQLite will not add a NOT NULL column without a non-null default.
            database.execSQL("ALTER TABLE CMD_SEND_QUEUE ADD COLUMN 'LINK_ID' TEXT");
            database.execSQL("ALTER TABLE CMD_SEND_QUEUE ADD COLUMN 'LINK_NUMBER' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE CMD_SEND_QUEUE ADD COLUMN 'FLAG' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE CMD_SEND_QUEUE ADD COLUMN 'CREATE_TIME' INTEGER NOT NULL DEFAULT 0");
            LogUtils.d("EDK-IOT-DATABASE", "ZkIotDBMigration1To2 finish");
        } catch (Exception e) {
            // Failures are logged, not rethrown, and the statements after the failing one do not
            // run.
            e.printStackTrace();
            LogUtils.e("ZkIotDBMigration1To2 failed", e.getMessage());
        }
    }
}
