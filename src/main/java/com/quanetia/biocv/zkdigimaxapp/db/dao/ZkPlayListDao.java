/*
 * Declares Room queries over PLAY_LIST that sit beside the generic writes inherited from
 * ZkBaseDao. Rows are selected or deleted by SCHEDULE_NUM, optionally narrowed by PLAY_NUM or
 * LINK_PLAY_NUM.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.biocv.zkdigimaxapp.db.table.PlayListTable;

import java.util.List;

/**
 * The play lists of each schedule. No query orders by SORT; callers order the rows themselves.
 */
@Dao
public interface ZkPlayListDao extends ZkBaseDao<PlayListTable> {

    /**
     * Removes every play list of the schedule at once; an unknown id deletes nothing.
     */
    @Query("DELETE FROM PLAY_LIST WHERE SCHEDULE_NUM = :scheduleId")
    void deleteByScheduleId(String scheduleId);

    @Query("DELETE FROM PLAY_LIST")
    void deleteAll();

    /**
     * Returns a list because the query does not limit the match to one row.
     */
    @Query("SELECT * FROM PLAY_LIST WHERE SCHEDULE_NUM = :scheduleId AND PLAY_NUM = :playListId")
    List<PlayListTable> queryByScheduleIdAndPlayListId(String scheduleId, String playListId);

    @Query("SELECT * FROM PLAY_LIST WHERE SCHEDULE_NUM = :scheduleId")
    List<PlayListTable> queryByScheduleId(String scheduleId);

    @Query("SELECT * FROM PLAY_LIST WHERE SCHEDULE_NUM = :scheduleId AND LINK_PLAY_NUM = :linkPlayListId")
    List<PlayListTable> queryByScheduleIdAndLinkPlayListId(String scheduleId, String linkPlayListId);

    @Query("SELECT * FROM PLAY_LIST")
    List<PlayListTable> queryForAll();

    /**
     * Counts rows across all schedules, not for a single schedule.
     */
    @Query("SELECT COUNT(*) FROM PLAY_LIST")
    int queryCount();
}
