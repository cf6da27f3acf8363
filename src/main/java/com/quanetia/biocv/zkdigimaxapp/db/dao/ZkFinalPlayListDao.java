/*
 * Room DAO for FINAL_PLAY_LIST: reads all rows, rows by play-list ID or play date, or the count,
 * and deletes all, by date or by play-list ID.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.biocv.zkdigimaxapp.db.table.FinalPlayListTable;

import java.util.List;

@Dao
public interface ZkFinalPlayListDao extends ZkBaseDao<FinalPlayListTable> {

    @Query("SELECT * FROM FINAL_PLAY_LIST")
    List<FinalPlayListTable> queryForAll();

    @Query("SELECT * FROM FINAL_PLAY_LIST WHERE PLAY_LIST_ID = :playListId")
    List<FinalPlayListTable> queryByPlayListId(String playListId);

    @Query("SELECT * FROM FINAL_PLAY_LIST WHERE PLAY_DATE_TIME = :playDate")
    List<FinalPlayListTable> queryByPlayDate(String playDate);

    /**
     * Returns 0 for an empty table.
     */
    @Query("SELECT count(*) FROM FINAL_PLAY_LIST")
    int queryCount();

    @Query("DELETE FROM FINAL_PLAY_LIST")
    void deleteAll();

    /**
     * Applies the same PLAY_DATE_TIME test as queryByPlayDate, so it removes the rows that query
     * returns for the same argument.
     */
    @Query("DELETE FROM FINAL_PLAY_LIST WHERE PLAY_DATE_TIME = :date")
    void deleteByPlayDate(String date);

    @Query("DELETE FROM FINAL_PLAY_LIST WHERE PLAY_LIST_ID = :playListId")
    void deleteByPlayListId(String playListId);
}
