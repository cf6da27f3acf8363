/*
 * Common write operations that every table DAO inherits. A call with exactly one object resolves
 * to the REPLACE overload, not to the aborting varargs one.
 */
package com.quanetia.edk.dms.service.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

/**
 * 基础dao
 */
public interface ZkBaseDao<T> {
    // 允许插入一个或者多个对象
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(T... obj);

    // 允许插入一个对象并返回rowId
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(T obj);

    @Delete
    void delete(T obj);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(T obj);
}
