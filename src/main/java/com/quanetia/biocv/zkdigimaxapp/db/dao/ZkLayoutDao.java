/*
 * Declares layout operations on PlayLayoutTable beyond those inherited from ZkBaseDao: deletes and
 * list queries by layout id or play number, a full read and a row count.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import com.quanetia.biocv.zkdigimaxapp.db.table.PlayLayoutTable;

import java.util.List;

public interface ZkLayoutDao extends ZkBaseDao<PlayLayoutTable> {
    void deleteByLayoutPlayNum(String layoutPlayNum);

    void deleteByLayoutId(String layoutId);

    void deleteAll();

    List<PlayLayoutTable> queryLayoutListByLayoutId(String layoutId);

    List<PlayLayoutTable> queryLayoutListByPlayNum(String playNum);

    List<PlayLayoutTable> queryForAll();

    int queryCount();

}
