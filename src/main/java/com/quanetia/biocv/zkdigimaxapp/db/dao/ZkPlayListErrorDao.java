/*
 * Declares Room queries on PLAY_LIST_ERROR rows beyond what ZkBaseDao provides: a delete and a
 * read keyed by PLAY_NUM, plus a delete, list and count over the whole table; Room generates the
 * implementation and binds each :playListId.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.biocv.zkdigimaxapp.db.table.PlayListErrorTable;

import java.util.List;

@Dao
public interface ZkPlayListErrorDao extends ZkBaseDao<PlayListErrorTable> {
    /**
     * A null playListId binds SQL NULL, which equals nothing, so no rows are deleted.
     */
    @Query("DELETE FROM PLAY_LIST_ERROR WHERE PLAY_NUM = :playListId")
    public void deleteByPlayListId(String playListId);

    @Query("DELETE FROM PLAY_LIST_ERROR")
    public void deleteAll();

    @Query("SELECT * FROM PLAY_LIST_ERROR")
    public List<PlayListErrorTable> queryForAll();

    @Query("SELECT * FROM PLAY_LIST_ERROR WHERE PLAY_NUM = :playListId")
    public List<PlayListErrorTable> queryErrorPlayListId(String playListId);

    @Query("SELECT COUNT(*) FROM PLAY_LIST_ERROR")
    public int queryCount();
}
