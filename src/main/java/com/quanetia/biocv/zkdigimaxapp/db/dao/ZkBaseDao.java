/*
 * Generic Room write operations shared by the table DAOs.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

@Dao
public interface ZkBaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(T ...clazz);

    /**
     * A single-entity call picks this overload over the varargs one, so it replaces on conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(T clazz);

    @Delete
    void delete(T clazz);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(T clazz);
}
