/*
 * Room DAO for the COMMON_EVENT_LIST table, adding a select-all query to the shared insert, delete
 * and update operations.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.biocv.zkdigimaxapp.db.table.CommonEventListTable;

import java.util.List;

@Dao
public interface ZkCommonEventDao extends ZkBaseDao<CommonEventListTable> {
    @Query("SELECT * FROM COMMON_EVENT_LIST")
    List<CommonEventListTable> queryForAll();
}
