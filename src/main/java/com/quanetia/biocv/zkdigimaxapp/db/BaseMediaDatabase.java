/*
 * Declares the Room database as an abstract RoomDatabase with eleven abstract DAO accessors, one
 * for each area: layouts, resource info, schedules, play lists, final play lists, DST ranges,
 * multiscreen, common events, resource counts, play list errors and video info. Callers reach the
 * tables only through these accessors, on the instance that ZkMediaDatabaseManager builds and
 * returns from getDataBase.
 */
package com.quanetia.biocv.zkdigimaxapp.db;

import androidx.room.RoomDatabase;

import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkCommonEventDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkDstRangeDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkFinalPlayListDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkLayoutDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkMultiscreenDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkPlayListDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkPlayListErrorDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkPlayScheduleDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkResourceCountDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkResourceInfoDao;
import com.quanetia.biocv.zkdigimaxapp.db.dao.ZkVideoInfoDao;

public abstract class BaseMediaDatabase extends RoomDatabase {
    /**
     * Each accessor takes no parameters and returns a DAO whose calls run against this database
     * instance.
     */
    public abstract ZkLayoutDao layoutDao();

    public abstract ZkResourceInfoDao resourceInfoDao();

    public abstract ZkPlayScheduleDao playScheduleDao();

    public abstract ZkPlayListDao playListDao();

    public abstract ZkFinalPlayListDao finalPlayListDao();

    public abstract ZkDstRangeDao dstRangeDao();

    public abstract ZkMultiscreenDao multiscreenDao();

    public abstract ZkCommonEventDao commonEventDao();

    public abstract ZkResourceCountDao resourceCountDao();

    public abstract ZkPlayListErrorDao playListErrorDao();


    public abstract ZkVideoInfoDao videoInfoDao();

}
