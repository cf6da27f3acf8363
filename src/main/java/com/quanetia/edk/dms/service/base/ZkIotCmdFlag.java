/*
 * Integer progress flags for a remote command, grouped by hundreds; SOURCE retention drops the
 * annotation itself after compiling, but the constants remain usable.
 */
package com.quanetia.edk.dms.service.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface ZkIotCmdFlag {
    /**
     * The hundreds digit sets the group: 1xx running, 2xx done, 4xx device did not finish, 5xx
     * invalid or failed.
     */
    int DEFAULT = 0;
    int IN_PROGRESS = 100;
    int COMPLETED = 200;
    int MANUAL_COMPLETED = 201;
    int NOT_RESPONDING = 400;
    int DEVICE_BUSY = 401;
    int INVALID = 500;
    int FAILED = 501;
}
