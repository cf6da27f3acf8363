/*
 * Declares the Room database over the ZkCmdQueue, ZkCmdExecute and ZkCmdSendQueue tables and
 * exposes one DAO for each; Room generates the implementation. The schema version comes from
 * ZkIoTDatabaseConfig, so raising it needs a matching migration registered in
 * ZkIoTDatabaseManager.
 */
package com.quanetia.edk.dms.service.db;

import androidx.room.RoomDatabase;

import com.quanetia.edk.dms.service.db.dao.ZkCmdExecuteDao;
import com.quanetia.edk.dms.service.db.dao.ZkCmdQueueDao;
import com.quanetia.edk.dms.service.db.dao.ZkCmdSendQueueDao;
import com.quanetia.edk.dms.service.db.table.ZkCmdExecute;
import com.quanetia.edk.dms.service.db.table.ZkCmdQueue;
import com.quanetia.edk.dms.service.db.table.ZkCmdSendQueue;

@androidx.room.Database(entities = {ZkCmdQueue.class, ZkCmdExecute.class, ZkCmdSendQueue.class}, version = ZkIoTDatabaseConfig.DATABASE_VERSION, exportSchema = true)
public abstract class ZkIoTDatabase extends RoomDatabase {
    public abstract ZkCmdQueueDao cmdQueueDao();

    public abstract ZkCmdExecuteDao cmdExecuteDao();

    public abstract ZkCmdSendQueueDao cmdSendQueueDao();
}
