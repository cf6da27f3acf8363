/*
 * Room DAO for DST_RANGE rows, adding bulk delete, select-all and a duplicate check on start and
 * end time.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.biocv.zkdigimaxapp.db.table.DstRangeTable;

import java.util.List;

@Dao
public interface ZkDstRangeDao extends ZkBaseDao<DstRangeTable> {
    @Query("DELETE FROM DST_RANGE")
    void deleteAll();

    @Query("SELECT * FROM DST_RANGE")
    List<DstRangeTable> queryAllDstRange();


    /**
     * 用来查询插入的数据是否已经存在
     *
     * @return 0 不存在该数据，大于 0 存在该数据
     */
    @Query("SELECT count(*) FROM DST_RANGE WHERE :dstStartTime = DST_START_TIME AND :dstEndTime = DST_END_TIME")
    int isDstRangeExist(String dstStartTime, String dstEndTime);
}
