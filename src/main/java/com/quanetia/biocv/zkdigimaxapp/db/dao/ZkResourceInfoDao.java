/*
 * Declares the SQL operations on RESOURCES_INFO: deletes and lookups by PLAY_NUM, by resource id,
 * by URL and by LINK_PLAY_NUM, plus a join with RESOURCES_TAGS that filters by tag type. Insert,
 * update and delete of single entities come from ZkBaseDao. Every filter uses SQL equality, so a
 * null argument returns or deletes no rows.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesInfoTable;

import java.util.List;

@Dao
public interface ZkResourceInfoDao extends ZkBaseDao<ResourcesInfoTable> {

    @Query("DELETE FROM RESOURCES_INFO WHERE PLAY_NUM = :playListId")
    void deleteById(String playListId);

    @Query("DELETE FROM RESOURCES_INFO")
    void deleteAll();

    @Query("SELECT * FROM RESOURCES_INFO WHERE PLAY_NUM = :playListId")
    List<ResourcesInfoTable> queryByPlayListId(String playListId);

    @Query("SELECT * FROM RESOURCES_INFO WHERE RESOURCES_ID = :resourcesId")
    List<ResourcesInfoTable> queryByResourcesId(String resourcesId);

    @Query("SELECT * FROM RESOURCES_INFO WHERE RESOURCES_URL = :resourcesUrl")
    List<ResourcesInfoTable> queryByResourcesUrl(String resourcesUrl);

    @Query("SELECT * FROM RESOURCES_INFO WHERE LINK_PLAY_NUM = :linkPlayListId")
    List<ResourcesInfoTable> queryByLinkPlayListId(String linkPlayListId);

    /**
     * The join is on PLAY_NUM alone, so an info row is returned once for each RESOURCES_TAGS row
     * of its playlist that has the given TYPE; for example, two such tag rows make every matching
     * info row appear twice.
     */
    @Query("SELECT RESOURCES_INFO.* FROM RESOURCES_INFO INNER JOIN RESOURCES_TAGS " +
            "ON RESOURCES_INFO.PLAY_NUM = RESOURCES_TAGS.PLAY_NUM " +
            "WHERE RESOURCES_INFO.PLAY_NUM = :playListId AND RESOURCES_INFO.LINK_PLAY_NUM = :linkPlayListId " +
            "AND RESOURCES_TAGS.TYPE = :type")
    List<ResourcesInfoTable> queryByTags(String playListId, String linkPlayListId, String type);

    /**
     * Lists each playlist that has at least one info row once, using the same DISTINCT query as
     * the count table.
     */
    @Query("SELECT DISTINCT PLAY_NUM FROM RESOURCES_INFO")
    List<String> queryResourcePlayNums();

    @Query("SELECT * FROM RESOURCES_INFO")
    List<ResourcesInfoTable> queryForAll();

    @Query("SELECT COUNT(*) FROM RESOURCES_INFO")
    int queryCount();
}
