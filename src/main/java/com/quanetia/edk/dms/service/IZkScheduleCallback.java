/*
 * Contract through which a command record and its raw payload are delivered for execution.
 */
package com.quanetia.edk.dms.service;

import com.quanetia.edk.dms.service.db.table.ZkCmdExecute;

public interface IZkScheduleCallback {

    void onExecute(ZkCmdExecute cmd, String param);

}
