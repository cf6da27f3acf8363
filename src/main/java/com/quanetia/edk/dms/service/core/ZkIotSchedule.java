/*
 * Turns MQTT messages from the server into stored commands and runs two periodic tasks over them.
 * processingCommands takes either a direct command or the job document from an accepted job
 * response and parses it into a ZkCmdFromServerBean. It drops the command if its ID is blank or
 * already recorded; otherwise it stores a ZkCmdExecute row and a ZkCmdQueue row holding the
 * payload's data field, in one transaction. startWork schedules the two runnables on the shared
 * thread pool, and stopWork cancels them. ZkIoTDatabaseManager.initDataBase must have succeeded
 * before commands arrive, or nothing is saved.
 */
package com.quanetia.edk.dms.service.core;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonSyntaxException;
import com.quanetia.edk.dms.service.IZkScheduleCallback;
import com.quanetia.edk.dms.service.bean.ZkCmdFromServerBean;
import com.quanetia.edk.dms.service.db.ZkIoTDatabaseManager;
import com.quanetia.edk.dms.service.db.dao.ZkCmdExecuteDao;
import com.quanetia.edk.dms.service.db.table.ZkCmdExecute;
import com.quanetia.edk.dms.service.db.table.ZkCmdQueue;
import com.quanetia.edk.dms.service.utils.ZkGsonUtils;
import com.quanetia.edk.dms.service.utils.ZkLimitCmdCheckUtils;
import com.quanetia.edk.dms.service.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ZkIotSchedule {
    private static final String TAG = "EDK-IOT-SCHEDULE";

    /**
     * Both tasks first run 10000 ms after startWork, then every 100 ms at a fixed rate.
     */
    private static final long SCHEDULE_DELAY_TIME = 10000L;
    private static final long SCHEDULE_EXECUTE_CMD_PERIOD_TIME = 100L;
    private static final long SCHEDULE_PUBLISH_CMD_PERIOD_TIME = 100L;

    private static ZkIotSchedule mInstance = null;

    private ScheduledFuture<?> mExecuteCmdScheduleTask = null;
    /**
     * The runnables are created once and reused across restarts, with reset called on each before
     * it is scheduled again.
     */
    private final ZkExecuteCmdScheduleTask mExecuteCmdScheduleRunnable = new ZkExecuteCmdScheduleTask();

    private ScheduledFuture<?> mPublishCmdScheduleTask = null;
    private final ZkPublishCmdScheduleTask mPublishCmdScheduleRunnable = new ZkPublishCmdScheduleTask();

    /**
     * Creates the single instance on the first call, taking the lock only while it is still null.
     */
    public static ZkIotSchedule getInstance() {
        if (null == mInstance) {
            synchronized (ZkIotSchedule.class) {
                if (null == mInstance) {
                    mInstance = new ZkIotSchedule();
                }
            }
        }
        return mInstance;
    }

    private ZkIotSchedule() {

    }

    public void startWork() {
        try {
            // stopWork runs first so that the futures from an earlier start are passed to cancel
            // before these fields are overwritten; on the first call both are still null.
            stopWork();
            mExecuteCmdScheduleRunnable.reset();
            mPublishCmdScheduleRunnable.reset();
            mExecuteCmdScheduleTask = ZkThreadPoolManager.getInstance()
                    .scheduleAtFixedRate(mExecuteCmdScheduleRunnable,
                            SCHEDULE_DELAY_TIME,
                            SCHEDULE_EXECUTE_CMD_PERIOD_TIME,
                            TimeUnit.MILLISECONDS);

            mPublishCmdScheduleTask = ZkThreadPoolManager.getInstance()
                    .scheduleAtFixedRate(mPublishCmdScheduleRunnable,
                            SCHEDULE_DELAY_TIME,
                            SCHEDULE_PUBLISH_CMD_PERIOD_TIME,
                            TimeUnit.MILLISECONDS);
            LogUtils.i(TAG, "startWork finish!");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "startWork error!", e.getMessage());
        }
    }

    public void stopWork() {
        try {
            ZkThreadPoolManager.getInstance().cancel(mExecuteCmdScheduleTask);
            ZkThreadPoolManager.getInstance().cancel(mPublishCmdScheduleTask);
            LogUtils.i(TAG, "stopWork finish!");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "stopWork error!", e.getMessage());
        }
    }

    /**
     * The callback goes only to the execute runnable; the publish runnable gets none here.
     */
    public void setCallback(IZkScheduleCallback callback) {
        mExecuteCmdScheduleRunnable.setCallback(callback);
    }

    /**
     * topicFunction must not be null, since equals is called on it; any value other than the two
     * handled ones is ignored.
     */
    public void processingCommands(String topicFunction, String payload) {
        if (topicFunction.equals("CMD_FROM_SERVER")) {
            saveCommandToDatabase(topicFunction, payload);
        }else if (topicFunction.equals("JOB_GET_ACCEPTED")){
            try {
                JSONObject jsonObject = new JSONObject(payload);
                // For a job response the command JSON is the string at execution.jobDocument, so
                // {"execution":{"jobDocument":"{\"cmdId\":\"7\"}"}} passes on {"cmdId":"7"}. If
                // execution is missing, optJSONObject yields null and the resulting exception is
                // caught below.
                final String jobDocument = jsonObject.optJSONObject("execution").optString("jobDocument");
                saveCommandToDatabase(topicFunction, jobDocument);
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.e(TAG, "saveCommandToDatabase", "JSONException", payload);
            }
        }
    }

    /**
     * Parses, deduplicates and stores one command; every failure path logs or prints and returns
     * without telling the caller.
     */
    private void saveCommandToDatabase(String topicFunction, String payload) {
        LogUtils.d(TAG, topicFunction, payload);
        ZkCmdFromServerBean zkCmdFromServerBean;
        try {
            zkCmdFromServerBean = ZkGsonUtils.gsonToBean(payload, ZkCmdFromServerBean.class);
            // A null bean is treated as a malformed command and dropped.
            if (null == zkCmdFromServerBean) {
                LogUtils.w(TAG, topicFunction, "Error CMD", payload);
                return;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "saveCommandToDatabase", "JsonSyntaxException", payload);
            return;
        }
        try {
            ZkCmdExecuteDao cmdExecuteDao = ZkIoTDatabaseManager.getInstance().getDataBase().cmdExecuteDao();
            if (null == cmdExecuteDao) {
                LogUtils.w(TAG, topicFunction, "Database not init!");
                return;
            }
            // A command without an ID cannot be looked up for duplicates, so it is dropped.
            if (TextUtils.isEmpty(zkCmdFromServerBean.getCmdId())) {
                LogUtils.w(TAG, topicFunction, "CMD ID is null!");
                return;
            }
            // Deduplicates by cmdId, so a redelivered message, or the same ID arriving through
            // both topics, finds its earlier row and is discarded.
            final ZkCmdExecute existingExecute = cmdExecuteDao.queryByID(zkCmdFromServerBean.getCmdId());
            if (null != existingExecute) {
                LogUtils.w(TAG, topicFunction, "Command already exists, discard the command!");
                return;
            }
            ZkCmdExecute cmdExecute = new ZkCmdExecute();

            cmdExecute.setCmdId(zkCmdFromServerBean.getCmdId());
            // timestamp and priority are strings in the bean. A missing or non-numeric value makes
            // parseLong or parseInt throw, which lands in the outer catch, and the command is not
            // stored.
            cmdExecute.setCreateTime(Long.parseLong(zkCmdFromServerBean.getTimestamp()));
            cmdExecute.setFlag(0);
            cmdExecute.setFunctionId(zkCmdFromServerBean.getCmdType());
            cmdExecute.setImme(Integer.parseInt(zkCmdFromServerBean.getPriority()));

            // checkLimitCommand receives the half-built cmdExecute; the limit ID logged below is
            // not set in this method. A true result still stores the command, but with flag 500
            // instead of 0.
            boolean limitCommand = ZkLimitCmdCheckUtils.checkLimitCommand(topicFunction, cmdExecuteDao, cmdExecute, zkCmdFromServerBean, payload);

            if (limitCommand) {
                LogUtils.w(TAG, cmdExecute.getFunctionId(), "limit cmd: limit id : " + cmdExecute.getLimitId() + " cmdId: " + cmdExecute.getCmdId());
                cmdExecute.setFlag(500);
            }

            ZkCmdQueue cmdQueue = new ZkCmdQueue();
            cmdQueue.setCmdId(cmdExecute.getCmdId());
            // Only the payload's data field goes into the queue row. An absent or empty value
            // becomes "", so the content is never null.
            final String cmdData = ZkGsonUtils.getStringValue("data", payload);
            cmdQueue.setContent(TextUtils.isEmpty(cmdData) ? "" : cmdData);

            // Both inserts share one Room transaction, which rolls back if either throws. This way
            // an execute row is never left without its queue row, or the reverse.
            ZkIoTDatabaseManager.getInstance().getDataBase().runInTransaction(() -> {
                cmdExecuteDao.insert(cmdExecute);
                ZkIoTDatabaseManager.getInstance().getDataBase().cmdQueueDao().insert(cmdQueue);
                ZkLogUtils.writeLog("IOT_EDK_SERVICE", "runInTransaction save execute");
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
