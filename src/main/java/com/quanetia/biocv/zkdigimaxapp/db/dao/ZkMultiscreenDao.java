/*
 * Declares Room SQL for the MULTISCREEN table on top of ZkBaseDao for MultiscreenTable: list all
 * rows, fetch by deviceId, count rows, and delete by deviceId or entirely.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.biocv.zkdigimaxapp.db.table.MultiscreenTable;

import java.util.List;

@Dao
public interface ZkMultiscreenDao extends ZkBaseDao<MultiscreenTable> {
    @Query("SELECT * FROM MULTISCREEN")
    List<MultiscreenTable> queryForAll();


    /**
     * Returns one entity, so Room yields the first matching row, or null if none exists.
     */
    @Query("SELECT * FROM MULTISCREEN WHERE deviceId = :deviceId")
    MultiscreenTable queryByDeviceId(String deviceId);

    @Query("SELECT COUNT(*) FROM MULTISCREEN")

    int queryCount();

    @Query("DELETE FROM MULTISCREEN WHERE deviceId = :deviceId")
    void deleteByDeviceId(String deviceId);

    @Query("DELETE FROM MULTISCREEN")
    void deleteAll();
}
