/*
 * Declares the queries for SCHEDULE_TABLE on top of the shared base operations: reading all rows
 * or one by ID, reading rows by PLAY_LIST_ID, deleting by ID or all rows, and counting.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.biocv.zkdigimaxapp.db.table.PlayScheduleTable;

import java.util.List;

@Dao
public interface ZkPlayScheduleDao extends ZkBaseDao<PlayScheduleTable> {

    /**
     * 查询所有数据
     *
     * @return List<PlayScheduleTable>
     */
    @Query("SELECT * FROM SCHEDULE_TABLE")
    List<PlayScheduleTable> queryForAll();

    /**
     * 根据ID删除数据
     *
     * @param adId String
     */
    @Query("DELETE FROM SCHEDULE_TABLE WHERE ID =:adId")
    void deleteById(String adId);

    /**
     * 删除所有数据
     */
    @Query("DELETE FROM SCHEDULE_TABLE ")
    void deleteAll();

    /**
     * 根据ID查询
     *
     * @param playScheduleId String
     * @return PlayScheduleTable
     */
    @Query("SELECT * FROM SCHEDULE_TABLE WHERE ID =:playScheduleId")
    PlayScheduleTable queryByScheduleId(String playScheduleId);

    /**
     * This and the next method run the same query, so for the same id they return the same rows;
     * an empty list means no schedule refers to that playlist.
     */
    @Query("SELECT * FROM SCHEDULE_TABLE WHERE PLAY_LIST_ID =:playlistId")
    List<PlayScheduleTable> queryPlayScheduleTableByPlayListId(String playlistId);

    @Query("SELECT * FROM SCHEDULE_TABLE WHERE PLAY_LIST_ID =:playlistId")
    List<PlayScheduleTable> queryPlayScheduleTableExistPlayListId(String playlistId);

    /**
     * Returns 0 when the table holds no rows.
     */
    @Query("SELECT COUNT(*) FROM SCHEDULE_TABLE")
    int queryCount();

}
