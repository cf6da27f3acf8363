/*
 * Declares the SQL operations on VIDEO_INFO, looking up and deleting rows by SHA-256 id, local
 * path or URL, plus a full delete and a row count on top of the ZkBaseDao entity methods.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.quanetia.biocv.zkdigimaxapp.db.table.VideoInfoTable;

/**
 * video info dao
 */
@Dao
public interface ZkVideoInfoDao extends ZkBaseDao<VideoInfoTable> {

    /**
     * Returns a single entity; when no row matches, Room returns null, and when several rows
     * match, only one of them is returned.
     */
    @Query("SELECT * FROM VIDEO_INFO WHERE VIDEO_FILE_256_ID = :sha256Id")
    VideoInfoTable queryBySha256Id(String sha256Id);

    @Query("SELECT * FROM VIDEO_INFO WHERE VIDEO_LOCAL_PATH = :videoLocalPath")
    VideoInfoTable queryByVideoLocalPath(String videoLocalPath);

    @Query("DELETE FROM VIDEO_INFO WHERE VIDEO_FILE_256_ID = :sha256Id")
    void deleteBySha256Id(String sha256Id);

    /**
     * Removes every row with that exact URL in one statement; a null URL matches none.
     */
    @Query("DELETE FROM VIDEO_INFO WHERE VIDEO_URL = :videoUrl")
    void deleteByVideoUrl(String videoUrl);

    @Query("DELETE FROM VIDEO_INFO")
    void deleteAll();

    @Query("SELECT COUNT(*) FROM VIDEO_INFO")
    int queryCount();
}
