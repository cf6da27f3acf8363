/*
 * Queries on FILE_STATUS keyed by file hash: count the rows, fetch one row, set only its status,
 * and delete a row by hash.
 */
package com.quanetia.edk.dms.file.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.edk.dms.file.db.table.ZkFileStatusTable;

@Dao
public interface ZkFileStatusDao extends ZkBaseDao<ZkFileStatusTable> {
    //select count
    @Query("SELECT COUNT(HASH_ID) FROM FILE_STATUS")
    long getCount();

    @Query("SELECT * FROM FILE_STATUS WHERE HASH_ID = :id")
    ZkFileStatusTable queryByHashID(String id);

    /**
     * Changes only STATUS; if no row has the hash, nothing is updated and no row is created.
     */
    @Query("UPDATE FILE_STATUS SET STATUS = :status WHERE HASH_ID = :id")
    void updateStatus(String id, int status);

    @Query("DELETE FROM FILE_STATUS WHERE HASH_ID = :id")
    void deleteById(String id);
}
