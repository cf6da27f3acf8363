/*
 * Common writes for the file DAOs: a batch insert that aborts on conflict, a single insert that
 * replaces the row and returns its rowid, and delete and update matched by primary key.
 */
package com.quanetia.edk.dms.file.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

public interface ZkBaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(T... param);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(T param);

    @Delete
    void delete(T param);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(T param);
}
