/*
 * Declares the Room database at schema version 1 for the association and status entities, with one
 * DAO accessor for each; ZkIoTFileDatabase_Impl provides the concrete tables and DAOs.
 */
package com.quanetia.edk.dms.file.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.quanetia.edk.dms.file.db.dao.ZkFileAssociationDao;
import com.quanetia.edk.dms.file.db.dao.ZkFileStatusDao;
import com.quanetia.edk.dms.file.db.table.ZkFileAssociationTable;
import com.quanetia.edk.dms.file.db.table.ZkFileStatusTable;

@Database(entities = {ZkFileAssociationTable.class, ZkFileStatusTable.class}, version = 1, exportSchema = true)
public abstract class ZkIoTFileDatabase extends RoomDatabase {
    @NonNull
    public abstract ZkFileStatusDao fileStatusDao();

    @NonNull
    public abstract ZkFileAssociationDao fileAssociationDao();
}
