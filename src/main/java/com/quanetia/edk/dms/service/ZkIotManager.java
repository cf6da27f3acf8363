/*
 * Singleton facade an app uses to connect a device to the IoT service, publish data and report
 * command outcomes, turning failures into integer result codes. init stores the credentials and
 * app callback, registers this object as the callback of both ZkIotServiceManager and
 * ZkIotSchedule, then connects and starts the scheduler. Incoming messages reach
 * onSubscribeMessage: shadow updates become a synthetic command delivered at once, and other
 * functions go to the scheduler, whose callback is onExecute. onExecute copies each command into a
 * bean for the app callback, and the app reports success or failure through cmdExecuteFinish or
 * cmdExecuteFailed, which update the command table.
 */
package com.quanetia.edk.dms.service;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.quanetia.edk.dms.service.base.ZkIotCallback;
import com.quanetia.edk.dms.service.base.ZkIotCmdFlag;
import com.quanetia.edk.dms.service.base.ZkIotServiceCallback;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;
import com.quanetia.edk.dms.service.core.ZkIotSchedule;
import com.quanetia.edk.dms.service.core.ZkIotServiceManager;
import com.quanetia.edk.dms.service.db.ZkIoTDatabaseManager;
import com.quanetia.edk.dms.service.db.dao.ZkCmdExecuteDao;
import com.quanetia.edk.dms.service.db.table.ZkCmdExecute;
import com.quanetia.edk.dms.service.topic.ZkTopicParser;
import com.quanetia.edk.dms.service.utils.ZkLogUtils;
import com.quanetia.edk.dms.service.utils.ZkShareMemoryUtil;

public final class ZkIotManager implements ZkIotServiceCallback, IZkScheduleCallback {

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe without locking.
     */
    private static class Holder {
        private static final ZkIotManager INSTANCE = new ZkIotManager();
    }

    public static ZkIotManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Replaceable at any time through setIotCallback, so readers copy it to a local before the
     * null check and the call.
     */
    private ZkIotCallback mIotCallback;
    private Context mContext;
    private String mDeviceId;
    private String mDeviceSecretKey;
    private String mRequestDeviceUrl;
    private String mRequestCertUrl;

    private ZkIotManager() {

    }

    /**
     * Sets up the database that updateCmdExecuteStatus and manualUpdateAllCmdExecuteFinish later
     * reach through ZkIoTDatabaseManager.
     */
    public void initDataBase(Context context) {
        ZkIoTDatabaseManager.initDataBase(context);
    }

    /**
     * Both callbacks are registered before connectService, so events raised while connecting
     * already find this object. Any exception is printed and swallowed, and the caller gets no
     * failure signal.
     */
    public void init(Context context, String deviceId, String deviceSecretKey, String requestDeviceUrl, String requestCertUrl, ZkIotCallback iotCallback) {
        try {
            ZkLogUtils.writeIotServiceLog("ZkIotManager init");
            mContext = context;
            mDeviceId = deviceId;
            mDeviceSecretKey = deviceSecretKey;
            mRequestDeviceUrl = requestDeviceUrl;
            mRequestCertUrl = requestCertUrl;
            mIotCallback = iotCallback;
            ZkIotServiceManager.getInstance().setIotServiceCallback(this);
            ZkIotSchedule.getInstance().setCallback(this);
            connectService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by init and reConnect. It reads the stored fields, so credentials changed by
     * setDeviceDetail take effect on the next reConnect. Exceptions are printed, not propagated.
     */
    private void connectService() {
        try {
            ZkIotServiceManager.getInstance().init(mContext, mDeviceId, mDeviceSecretKey, mRequestDeviceUrl, mRequestCertUrl);
            ZkIotSchedule.getInstance().startWork();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reConnect() {
        ZkLogUtils.writeIotServiceLog("ZkIotManager reConnect");
        connectService();
    }

    /**
     * Unlike the other operations, a failure here is rethrown as an unchecked RuntimeException
     * rather than turned into a code.
     */
    public void disconnect() {
        try {
            ZkIotServiceManager.getInstance().disconnect();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns -1001 for an empty deviceId or a null or empty image without calling the service. It
     * returns -1005 if writing shared memory or the upload throws. Otherwise it returns the
     * service's own result. The bytes go across as a shared-memory descriptor plus their length,
     * so a 2048-byte image gives capacity 2048.
     */
    public int uploadFile(String deviceId, String s3FileDirectory, String s3Filename, byte[] image, String functionId) {
        int result = -1005;
        if (TextUtils.isEmpty(deviceId) || image == null || image.length == 0) {
            ZkLogUtils.writeLog("IOT_EDK_SERVICE", "uploadFile=-1001");
            return -1001;
        }
        try {
            int capacity = image.length;
            ZkLogUtils.writeLog("IOT_EDK_SERVICE", "uploadFile 调用-----------");
            ParcelFileDescriptor parcelFileDescriptor = ZkShareMemoryUtil.writeShareMemory(image, capacity);
            result = ZkIotServiceManager.getInstance().uploadFile(deviceId, s3FileDirectory, s3Filename, parcelFileDescriptor, capacity, functionId);
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only the topic is validated. qos and onlyCommands pass to the service unchecked.
     */
    public int subscribeTopic(String topic, int qos, boolean onlyCommands) {
        if (TextUtils.isEmpty(topic)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().subscribeTopic(topic, qos, onlyCommands);
        } catch (Exception e) {
            e.printStackTrace();
            return -1005;
        }
    }

    /**
     * Same pattern as the publish methods below: -1001 for an empty id or payload, -1005 if the
     * service call throws, otherwise the service result.
     */
    public int publishGetDeviceInfo(String deviceId, String payload) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(payload)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().publishGetDeviceInfo(deviceId, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return -1005;
        }
    }

    public int publishUpdateDeviceInfo(String deviceId, String payload) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(payload)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().publishUpdateDeviceInfo(deviceId, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return -1005;
        }
    }

    public int publishUploadEventTopic(String deviceId, String payload) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(payload)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().publishUploadEventTopic(deviceId, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return -1005;
        }
    }

    /**
     * On an exception it returns -1118 instead of the usual -1005.
     */
    public int pushPlayScheduleStatus(String deviceId, String payload) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(payload)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().publishUploadPlayScheduleStatusTopic(deviceId, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return -1118;
        }
    }

    /**
     * Besides the image, it also rejects a non-positive width or height with -1001, so width 0
     * gives -1001 before any shared memory is written.
     */
    public int publishScreenshot(String deviceId, byte[] image, int width, int height) {
        int result = -1005;
        if (TextUtils.isEmpty(deviceId) || image == null || image.length <= 0 || width <= 0 || height <= 0) {
            return -1001;
        }
        try {
            int capacity = image.length;
            ParcelFileDescriptor parcelFileDescriptor = ZkShareMemoryUtil.writeShareMemory(image, capacity);
            result = ZkIotServiceManager.getInstance().publishScreenshot(deviceId, parcelFileDescriptor, width, height, capacity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same checks as publishScreenshot. channel is not validated and is passed through as given.
     */
    public int publishScreenshotWithChannel(String deviceId, String channel, byte[] image, int width, int height) {
        int result = -1005;
        if (TextUtils.isEmpty(deviceId) || image == null || image.length <= 0 || width <= 0 || height <= 0) {
            return -1001;
        }
        try {
            int capacity = image.length;
            ParcelFileDescriptor parcelFileDescriptor = ZkShareMemoryUtil.writeShareMemory(image, capacity);
            result = ZkIotServiceManager.getInstance().publishScreenshot(deviceId, channel, parcelFileDescriptor, width, height, capacity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Forwards to the service's resources-count publish. On an exception it returns -1119 rather
     * than -1005.
     */
    public int publishUpdateCommonEvent(String deviceId, String param) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(param)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().publishUpdateResourcesCountTopic(deviceId, param);
        } catch (Exception e) {
            e.printStackTrace();
            return -1119;
        }
    }

    public int publishTopic(String deviceId, String functionId, String payload) {
        if (TextUtils.isEmpty(functionId) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(payload)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().publishTopic(deviceId, functionId, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return -1005;
        }
    }

    public int publishReplyTopic(String deviceId, String functionId, String payload) {
        if (TextUtils.isEmpty(functionId) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(payload)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().publishReplyTopic(deviceId, functionId, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return -1005;
        }
    }

    /**
     * jobId is not checked, so a null or empty jobId still reaches the service.
     */
    public int publishJobGet(String deviceId, String jobId, String payload) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(payload)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().publishGetJobInfo(deviceId, jobId, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return -1005;
        }
    }

    public int publishOTAStatus(String deviceId, String payload) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(payload)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().publishOTAStatus(deviceId, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return -1005;
        }
    }

    /**
     * As with publishJobGet, only deviceId and payload are validated.
     */
    public int publishJobUpdate(String deviceId, String jobId, String payload) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(payload)) {
            return -1001;
        }
        try {
            return ZkIotServiceManager.getInstance().publishJobUpdate(deviceId, jobId, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return -1005;
        }
    }

    public void setIotCallback(ZkIotCallback iotCallback) {
        mIotCallback = iotCallback;
    }

    /**
     * Only stores the values. The service sees them when connectService runs again, for example
     * through reConnect.
     */
    public void setDeviceDetail(String deviceId, String deviceSecretKey) {
        this.mDeviceId = deviceId;
        this.mDeviceSecretKey = deviceSecretKey;
    }

    /**
     * Returns 0 once the flag update runs without throwing, otherwise -1005.
     */
    public int cmdExecuteFinish(String cmdId) {
        return updateCmdExecuteStatus(cmdId, ZkIotCmdFlag.COMPLETED);
    }

    public int manualAllCmdExecuteFinish() {
        return manualUpdateAllCmdExecuteFinish();
    }

    public int cmdExecuteFailed(String cmdId) {
        return updateCmdExecuteStatus(cmdId, ZkIotCmdFlag.FAILED);
    }

    /**
     * The outer try covers obtaining the DAO and the inner try covers the update itself. A failure
     * in either returns -1005. A cmdId that matches no row still returns 0, because the update's
     * outcome is not inspected.
     */
    private int updateCmdExecuteStatus(String cmdId, int flag) {
        try {
            ZkCmdExecuteDao dao = ZkIoTDatabaseManager.getInstance().getDataBase().cmdExecuteDao();
            if (dao == null) {
                return -1005;
            }
            try {
                dao.updateFlag(cmdId, flag);
            } catch (Exception e) {
                e.printStackTrace();
                return -1005;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1005;
    }

    /**
     * Stops the scheduler first so it issues no more work, then unsubscribes, then disconnects.
     */
    public void onDestroy() {
        ZkIotSchedule.getInstance().stopWork();
        ZkIotServiceManager.getInstance().unsubscribeTopic();
        ZkIotServiceManager.getInstance().disconnect();
    }

    /**
     * Marks commands completed in bulk by passing the fixed argument 201 to the DAO. The result
     * codes are the same as in updateCmdExecuteStatus.
     */
    private int manualUpdateAllCmdExecuteFinish() {
        try {
            ZkCmdExecuteDao dao = ZkIoTDatabaseManager.getInstance().getDataBase().cmdExecuteDao();
            Log.d("EDK-IOT-SERVICE", "manualUpdateCmdExecuteFinish: ZkCmdExecuteDao:" + dao);
            if (dao == null) {
                return -1005;
            }
            try {
                dao.updateFlagToCompleted(201);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("EDK-IOT-SERVICE", "manualUpdateCmdExecuteFinish: Exception:" + e.getMessage());
                return -1005;
            }
          return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1005;
    }

    @Override
    public void onSubscribeMessage(String topic, String message) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        // The function id taken from the topic decides which route the message takes.
        String functionId = ZkTopicParser.getInstance().parserTopic(topic);
        ZkLogUtils.writeIotServiceLog("onSubscribeMessage function : " + functionId);
        // Shadow messages are delivered directly; everything else goes through the scheduler
        if (functionId.equals("SHADOW_UPDATE_DELTA") || functionId.equals("SHADOW_DELETE_ACCEPTED")) {
            onExecuteUpdateShadow(message);
            return;
        }
        ZkIotSchedule.getInstance().processingCommands(functionId, message);
    }

    /**
     * The synthetic command carries only a creation time and a function id. Every other field
     * keeps its default and is copied into the bean as-is.
     */
    private void onExecuteUpdateShadow(String param) {
        ZkCmdExecute cmd = new ZkCmdExecute();
        cmd.setCreateTime(System.currentTimeMillis());
        cmd.setFunctionId("update.device.shadow.delta");
        onExecute(cmd, param);
    }

    /**
     * Forwards the service's request result type to the app callback, if one is set.
     */
    @Override
    public void requestResult(int type) {
        ZkIotCallback callback = mIotCallback;
        if (callback != null) {
            callback.onRequestResult(type);
        }
    }

    /**
     * Copies each command field into a ZkCmdExecuteBean one by one, so a field added to
     * ZkCmdExecute must also be copied here to reach the app. Without an app callback the command
     * is only logged.
     */
    @Override
    public void onExecute(ZkCmdExecute cmd, String parameter) {
        ZkLogUtils.writeIotServiceLog("ZkIotManager onExecute cmd:" + cmd.getFunctionId() + "  payload:" + parameter);
        ZkCmdExecuteBean cmdBean = new ZkCmdExecuteBean();
        cmdBean.setCmdId(cmd.getCmdId());
        cmdBean.setExecuteTime(cmd.getExecuteTime());
        cmdBean.setCreateTime(cmd.getCreateTime());
        cmdBean.setFlag(cmd.getFlag());
        cmdBean.setImme(cmd.getImme());
        cmdBean.setFunctionId(cmd.getFunctionId());
        cmdBean.setLimitId(cmd.getLimitId());

        ZkIotCallback callback = mIotCallback;
        if (callback != null) {
            callback.onExecute(cmdBean, parameter);
        }
    }
}
