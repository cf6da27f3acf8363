/*
 * Queries and status updates on CMD_EXECUTE. Most lookups only consider rows with FLAG = 0, and
 * the update methods are how rows leave that set.
 */
package com.quanetia.edk.dms.service.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.edk.dms.service.db.table.ZkCmdExecute;

import java.util.List;

/**
 * 命令执行表操作类
 */
@Dao
public interface ZkCmdExecuteDao extends ZkBaseDao<ZkCmdExecute>{

    /**
     * Counts every row, whatever its FLAG.
     */
    @Query("SELECT COUNT(CMD_ID) FROM CMD_EXECUTE")
    long getCount();

    /**
     * 根据cmdID查询命令
     */
    @Query("SELECT * FROM CMD_EXECUTE WHERE CMD_ID = :cmdID LIMIT 1")
    ZkCmdExecute queryByID(String cmdID);

    /**
     * 根据functionID查询命令
     */
    @Query("SELECT * FROM CMD_EXECUTE WHERE FUNCTION_ID = :functionID")
    List<ZkCmdExecute> queryCmdByFunctionID(String functionID);

    @Query("SELECT * FROM CMD_EXECUTE WHERE CMD_ID = :cmdID")
    List<ZkCmdExecute> queryCmdByCmdID(String cmdID);

    @Query("SELECT * FROM CMD_EXECUTE WHERE LIMIT_ID = :limitId and FUNCTION_ID = :functionID AND FLAG = 0 ORDER BY CREATE_TIME DESC limit 1")
    ZkCmdExecute queryLatestCmdByLimitID(String limitId, String functionID);

    /**
     * Unlike the overload above, this one skips the given cmdID and has no ORDER BY, so with
     * several matches the single returned row is whichever the cursor yields first.
     */
    @Query("SELECT * FROM CMD_EXECUTE WHERE LIMIT_ID = :limitId and FUNCTION_ID = :functionID AND CMD_ID != :cmdID AND FLAG = 0")
    ZkCmdExecute queryLatestCmdByLimitID(String limitId, String functionID,String cmdID);

    @Query("SELECT * FROM CMD_EXECUTE WHERE FUNCTION_ID = :functionID AND FLAG = 0 ORDER BY CREATE_TIME DESC limit 1")
    ZkCmdExecute queryLatestCmdByFunctionID(String functionID);

    @Query("SELECT * FROM CMD_EXECUTE WHERE FUNCTION_ID = :functionID AND CMD_ID != :cmdID AND FLAG = 0")
    ZkCmdExecute queryLatestCmdByFunctionID(String functionID,String cmdID);

    /**
     * strftime('%s','now') gives Unix seconds, so EXECUTE_TIME must be stored in seconds; a
     * millisecond value would be about 1000 times larger and would never be due.
     */
    @Query("SELECT * FROM CMD_EXECUTE WHERE EXECUTE_TIME <= strftime('%s','now') AND IMME = 0 AND FLAG = 0 ORDER BY EXECUTE_TIME ASC limit 1")
    ZkCmdExecute queryExecuteCmd();

    /**
     * Rows with IMME = 1 skip the EXECUTE_TIME check and come out oldest CREATE_TIME first.
     */
    @Query("SELECT * FROM CMD_EXECUTE WHERE IMME = 1 AND FLAG = 0 ORDER BY CREATE_TIME ASC limit 1")
    ZkCmdExecute queryUrgentCmd();

    @Query("SELECT * FROM CMD_EXECUTE WHERE FLAG = 0")
    List<ZkCmdExecute> queryAllCmd();

    @Query("SELECT * FROM CMD_EXECUTE WHERE FLAG = :flag")
    List<ZkCmdExecute> queryExecutedCmd(int flag);

    /**
     * 更新命令状态
     */
    @Query("UPDATE CMD_EXECUTE SET FLAG = :flag WHERE CMD_ID = :cmdID")
    void updateFlag(String cmdID, int flag);

    /**
     * 更新所有命令状态
     */
    @Query("UPDATE CMD_EXECUTE SET FLAG = :flag")
    void updateFlagToCompleted(int flag);

    /**
     * 更新命令状态
     */
    @Query("UPDATE CMD_EXECUTE SET FLAG = :flag WHERE FUNCTION_ID = :functionId")
    void updateFlagByFunctionId(String functionId, int flag);
}
