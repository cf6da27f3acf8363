/*
 * Declares the SQL operations on the RESOURCES_COUNT table, adding deletes and lookups by
 * PLAY_NUM, by resource and date, by date, and by status, on top of the entity methods inherited
 * from ZkBaseDao. Because every filter here uses SQL equality or inequality, a null argument
 * matches no rows.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesCountTable;

import java.util.List;

@Dao
public interface ZkResourceCountDao extends ZkBaseDao<ResourcesCountTable> {

    @Query("DELETE FROM RESOURCES_COUNT WHERE PLAY_NUM = :playListId")
    void deleteById(String playListId);

    @Query("DELETE FROM RESOURCES_COUNT")
    void deleteAll();

    @Query("SELECT * FROM RESOURCES_COUNT WHERE PLAY_NUM = :playListId")
    List<ResourcesCountTable> queryByPlayListId(String playListId);

    @Query("SELECT * FROM RESOURCES_COUNT WHERE RESOURCES_ID = :resourcesId AND RES_DATE=:resDate")
    List<ResourcesCountTable> queryByResourcesId(String resourcesId, String resDate);

    @Query("SELECT * FROM RESOURCES_COUNT WHERE RES_DATE=:resDate")
    List<ResourcesCountTable> queryByDate(String resDate);

    /**
     * Returns rows with the given status whose RES_DATE differs from the given date; rows whose
     * RES_DATE is NULL are left out, since a comparison with NULL is never true.
     */
    @Query("SELECT * FROM RESOURCES_COUNT WHERE RES_STATUS=:resStatus AND RES_DATE!=:resDate")
    List<ResourcesCountTable> queryByStatus(Integer resStatus, String resDate);

    /**
     * Each distinct PLAY_NUM appears once, and all NULL values together give one null entry.
     */
    @Query("SELECT DISTINCT PLAY_NUM FROM RESOURCES_COUNT")
    List<String> queryResourcePlayNums();

    @Query("SELECT * FROM RESOURCES_COUNT")
    List<ResourcesCountTable> queryForAll();

    @Query("SELECT COUNT(*) FROM RESOURCES_COUNT")
    int queryCount();
}
