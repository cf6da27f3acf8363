/*
 * Queries on FILE_ASSOCIATION, which pairs file hashes with playlist ids: count the rows that have
 * a hash, fetch a row by hash, list a playlist's rows, and delete one hash–playlist pair.
 */
package com.quanetia.edk.dms.file.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.edk.dms.file.db.table.ZkFileAssociationTable;

import java.util.List;

@Dao
public interface ZkFileAssociationDao extends ZkBaseDao<ZkFileAssociationTable> {
    //select count
    @Query("SELECT COUNT(HASH_ID) FROM FILE_ASSOCIATION")
    long getCount();

    /**
     * Returns null when nothing matches, and only one row when the hash belongs to several
     * playlists.
     */
    @Query("SELECT * FROM FILE_ASSOCIATION WHERE HASH_ID = :id")
    ZkFileAssociationTable queryByHashID(String id);

    @Query("SELECT * FROM FILE_ASSOCIATION WHERE PLAY_LIST_ID = :playListId")
    List<ZkFileAssociationTable> queryByPlayListID(String playListId);

    @Query("DELETE FROM FILE_ASSOCIATION WHERE HASH_ID = :sha256Id AND PLAY_LIST_ID = :playListId")
    void deleteByID(String sha256Id, String playListId);
}
