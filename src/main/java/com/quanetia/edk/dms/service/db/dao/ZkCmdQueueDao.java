/*
 * Count and primary-key lookup on CMD_QUEUE, which holds one CONTENT text per CMD_ID; queryByID
 * returns null when nothing matches.
 */
package com.quanetia.edk.dms.service.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.edk.dms.service.db.table.ZkCmdQueue;

/**
 * 命令队列表操作类
 */
@Dao
public interface ZkCmdQueueDao extends ZkBaseDao<ZkCmdQueue>{

    @Query("SELECT COUNT(CMD_ID) FROM CMD_QUEUE")
    long getCount();

    /**
     * 根据cmdID查询命令
     */
    @Query("SELECT * FROM CMD_QUEUE WHERE CMD_ID = :cmdID")
    ZkCmdQueue queryByID(String cmdID);
}
