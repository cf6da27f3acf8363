/*
 * Queries and status updates on CMD_SEND_QUEUE, whose rows are keyed by DATA_ID.
 */
package com.quanetia.edk.dms.service.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.edk.dms.service.db.table.ZkCmdSendQueue;

import java.util.List;

/**
 * 命令发送队列表操作类
 */
@Dao
public interface ZkCmdSendQueueDao extends ZkBaseDao<ZkCmdSendQueue>{

    @Query("SELECT COUNT(DATA_ID) FROM CMD_SEND_QUEUE")
    long getCount();

    /**
     * 根据dataID查询命令
     */
    @Query("SELECT * FROM CMD_SEND_QUEUE WHERE DATA_ID = :dataID LIMIT 1")
    ZkCmdSendQueue queryByDataId(String dataID);

    /**
     * Despite the name, this returns the oldest row still at FLAG = 0, ordered by CREATE_TIME
     * ascending.
     */
    @Query("SELECT * FROM CMD_SEND_QUEUE WHERE FLAG = 0 ORDER BY CREATE_TIME ASC limit 1")
    ZkCmdSendQueue queryLatestSendCommand();

    /**
     * Returns rows for the link whatever their FLAG.
     */
    @Query("SELECT * FROM CMD_SEND_QUEUE WHERE LINK_ID = :linkID")
    List<ZkCmdSendQueue> queryLinkCommands(String linkID);

    /**
     * 更新命令状态
     */
    @Query("UPDATE CMD_SEND_QUEUE SET FLAG = :flag WHERE DATA_ID = :dataId")
    void updateFlag(String dataId, int flag);
}
