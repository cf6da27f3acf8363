package com.quanetia.edk.dms.service.db;

/**
 * Schema version of ZK_IOT.DB. It must equal the version ZkIoTDatabase_Impl opens with.
 */
public final class ZkIoTDatabaseConfig {
    public static final int DATABASE_VERSION = 2;

    private ZkIoTDatabaseConfig() {
    }
}
