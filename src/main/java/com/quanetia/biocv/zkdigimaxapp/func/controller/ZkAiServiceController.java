/*
 * Binds over AIDL to a person-traffic service in another package, registers a callback with it,
 * and relays what the service sends. Person-traffic records are rewritten and republished through
 * ZkIotManager on a pool thread. Person-enter events become age and gender callbacks. Failed binds
 * are retried every 5 seconds up to a cap, and every outcome is reported to the
 * ZkAiServiceCallBack as a status code. The callback must be set before binding, because the
 * bind-result path calls it without a null check. All of this state lives in one lazily created
 * instance shared by every caller.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.quanetia.biocv.zkdigimaxapp.bean.ai.ClientAttributeData;
import com.quanetia.biocv.zkdigimaxapp.bean.ai.PayloadBean;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.quanetia.zkbiofeatureex.IAIPersonTrafficInterface;
import com.quanetia.zkbiofeatureex.ICmsPlayerCallback;

import java.util.Objects;

public class ZkAiServiceController {
    private final String Tag = ZkAiServiceController.class.getSimpleName();
    /**
     * Kept for the singleton's whole lifetime and used for every bind and unbind.
     */
    private final Context mContext;
    private static final String PACKAGE_NAME = "com.quanetia.zkbiofeatureex";
    private static final String ACTION_AIPERSON_TRAFFIC_SERVICE = "com.quanetia.zkbiofeatureex.service.AIPersonTrafficService";

    /**
     * Becomes true only after the auth check passes and the callback registers, while
     * isBoundService records bindService's return value and blocks duplicate binds.
     */
    private boolean isConnected;
    private boolean isBoundService;
    private ZkAiServiceCallBack mZkAiServiceCallBack;
    private static ZkAiServiceController instance = null;
    /**
     * The only service type createIntentForServiceType recognises; any other type yields a null
     * intent, so nothing is bound.
     */
    private static final String currRemoteServiceType = "ai-person";
    /**
     * new Handler() uses the looper of the thread that builds the singleton, so the first
     * getInstance call must come from a thread that has a Looper.
     */
    private final Handler mZkBaseHandler = new Handler();
    //人流量重绑上限次数
    private static final int BIND_SERVICE_MAX_RETRY_CNT = 5;
    /**
     * Static and reset to 0 by a successful bind or by unbind. Failures seen at counts 0 through 4
     * each schedule a retry, so the first bind plus five retries (six attempts in all) run before
     * a failure at count 5 reports 101.
     */
    private static int bindServiceRetryCnt = 0;
    /**
     * Main-looper handler used only for the 3-second delay in reBindService; unbind clears it
     * together with the retry handler.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Incoming messages are dropped unless this equals 1000; it starts at 0, so setIotStatus(1000)
     * must be called before anything is forwarded.
     */
    private int mIotStatus = 0;

    /**
     * Set in onServiceConnected and cleared on unbind; every method that uses it checks for null,
     * so those methods do nothing until a connection exists.
     */
    private IAIPersonTrafficInterface mTrafficInterface;

    private ZkAiServiceController(Context context) {
        this.mContext = context;
    }

    public void setZkAiServiceCallBack(ZkAiServiceCallBack mZkAiServiceCallBack) {
        this.mZkAiServiceCallBack = mZkAiServiceCallBack;
    }

    public void setIotStatus(int iotStatus) {
        this.mIotStatus = iotStatus;
    }

    /**
     * Only the context passed on the first call is stored; contexts passed on later calls are
     * ignored.
     */
    public static ZkAiServiceController getInstance(Context context) {
        if (instance == null) {
            synchronized (ZkAiServiceController.class) {
                if (instance == null) {
                    instance = new ZkAiServiceController(context);
                }
            }
        }
        return instance;
    }

    /**
     * On a RemoteException, isConnected goes to the bind-result handler: if false, a retry is
     * scheduled, and if still true, 100 is reported again and the retry count is reset.
     */
    public void setUpdateResourceId(String jobId) {
        if (mTrafficInterface != null) {
            try {
                mTrafficInterface.uploadResourceId(jobId);
                Log.i("remoteService", "setUpdateResourceId: resourceId = " + jobId);
            } catch (RemoteException e) {
                handleBindServiceResult(isConnected, currRemoteServiceType);
                ZkLogUtils.writeLog("remoteService", "setUpdateResourceId: setResourceId failed for service type " + currRemoteServiceType + ", error = " + e.getMessage());
            }
        }
    }


    public boolean isConnected() {
        return isConnected;
    }

    /**
     * A true result from bindService only means the request was accepted; the binder arrives later
     * in onServiceConnected, so 100 can be reported before isConnected is set.
     */
    public void bindRemoteService(final String serviceType) {

        Intent mIntent = createIntentForServiceType(serviceType);

        if (mIntent != null) {
            if (!isBoundService) {
                try {
                    isBoundService = mContext.bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
                    ZkLogUtils.writeLog("remoteService", "service bound ret = " + isBoundService);
                    handleBindServiceResult(isBoundService, serviceType);
                } catch (Exception e) {
                    // On an exception isBoundService stays false and nothing more happens: no
                    // retry is scheduled and no status is reported.
                    ZkLogUtils.writeLog("remoteService", "Exception while binding service: " + e.getMessage());
                }
            } else {
                ZkLogUtils.writeLog("remoteService", "service already bound");
            }
        } else {
            ZkLogUtils.writeLog("remoteService", "Intent is null, cannot bind service");
        }
    }

    /**
     * setPackage turns the action intent into an explicit one, which bindService requires.
     */
    private Intent createIntentForServiceType(String serviceType) {
        Intent mIntent = null;
        try {
            if (currRemoteServiceType.equals(serviceType)) {
                mIntent = new Intent(ACTION_AIPERSON_TRAFFIC_SERVICE);
                mIntent.setPackage(PACKAGE_NAME);
                ZkLogUtils.writeLog("remoteService", "ready to bind remote service: AIPersonTrafficService");
            }
        } catch (Exception e) {
            ZkLogUtils.writeLog("remoteService", "Error creating intent for service type: " + serviceType + "----" + e.getMessage());
        }
        return mIntent;
    }

    private void handleBindServiceResult(boolean mIsBoundServiceSuccess, String serviceType) {
        if (!mIsBoundServiceSuccess) {
            if (bindServiceRetryCnt < BIND_SERVICE_MAX_RETRY_CNT) {
                ZkLogUtils.writeLog("remoteService", "bindRemoteService: " + mIsBoundServiceSuccess + ", bindServiceRetryCnt = " + bindServiceRetryCnt);
                // The counter is incremented when the delayed retry runs, not when it is
                // scheduled.
                mZkBaseHandler.postDelayed(() -> {
                    bindServiceRetryCnt++;
                    bindRemoteService(serviceType);
                }, 5000);
            } else {
                ZkLogUtils.writeLog("remoteService", "Max retry count reached, bind service failed");
                mZkAiServiceCallBack.zkAiServiceCallback(101);
            }
        } else {
            bindServiceRetryCnt = 0;
            mZkAiServiceCallBack.zkAiServiceCallback(100);
            ZkLogUtils.writeLog("remoteService", "BIND_SERVICE_SUCCESS");
        }
    }


    public void unbindRemoteService() {
        // unbindService throws when the connection is not bound; the catch lets the state reset
        // below run anyway.
        try {
            if (mServiceConnection != null && mContext != null) {
                mContext.unbindService(mServiceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting the counter gives the next bindRemoteService a full set of retries again.
        bindServiceRetryCnt = 0;
        isConnected = false;
        isBoundService = false;
        if (mZkBaseHandler != null) {
            mZkBaseHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mZkAiServiceCallBack != null) {
            mZkAiServiceCallBack.zkAiServiceCallback(101);
        }

        if (mTrafficInterface != null) {
            mTrafficInterface = null;
        }
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Converts the raw binder into the AIDL interface; calls on it reach another process
            // and can throw RemoteException.
            mTrafficInterface = IAIPersonTrafficInterface.Stub.asInterface(iBinder);

            Log.i(Tag, "onServiceConnected: iReportAidlInterface = " + mTrafficInterface + "-----" + Thread.currentThread().getId());
            if (mTrafficInterface == null) {
                ZkLogUtils.writeLog("remoteService", "onServiceConnected: trafficInterface is null");
                return;
            }

            // An unauthorised face algorithm reports 104 and returns, leaving isConnected false
            // and no callback registered; if the check itself throws, the error is only logged and
            // setup continues.
            try {
                if (!mTrafficInterface.isFaceAlgoAuth()) {
                    if (mZkAiServiceCallBack != null) {
                        mZkAiServiceCallBack.zkAiServiceCallback(104);
                    }
                    return;
                }
            } catch (RemoteException e) {
                ZkLogUtils.d("remoteService", "onServiceConnected: isFaceAlgoAuth failed for service type " + currRemoteServiceType + ", error = " + e.getMessage());
            }

            // If registration fails, the service is unbound (reporting 101) and a rebind is queued
            // 3 seconds later, leaving isConnected false.
            try {
                if (mTrafficInterface != null && mICmsPlayerCallback != null) {
                    mTrafficInterface.registerCallback(mICmsPlayerCallback);
                }
            }catch (Exception e){
                reBindService(currRemoteServiceType);
                ZkLogUtils.writeLog("remoteService", "onServiceConnected registerCallback failed for service type " + currRemoteServiceType + ", error = " + e.getMessage());
                return;
            }
            isConnected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isConnected = false;
            isBoundService = false;
            if (mTrafficInterface != null) {
                try {
                    mTrafficInterface.unregisterCallback();
                } catch (RemoteException e) {
                    ZkLogUtils.d("remoteService", "onServiceDisconnected: unregisterCallback failed for service");
                }
            }
            ZkLogUtils.writeLog("remoteService", "onServiceDisconnected: " + (componentName != null ? componentName.flattenToShortString() : "null"));
            // isConnected is false at this point, so after 101 is reported a rebind is scheduled,
            // unless the retry cap has been reached, in which case 101 is reported a second time.
            if (mZkAiServiceCallBack != null) {
                mZkAiServiceCallBack.zkAiServiceCallback(101);
                handleBindServiceResult(isConnected, currRemoteServiceType);
            }
        }
    };


    /**
     * Incoming AIDL calls run on a binder thread, so ZkAiServiceCallBack methods reached from here
     * are called off the main thread.
     */
    private final ICmsPlayerCallback mICmsPlayerCallback = new ICmsPlayerCallback.Stub() {
        @Override
        public void onMessage(String s) {
            ZkLogUtils.writeLog("remoteService", "onMessage: " + s);
            if (s == null || s.trim().isEmpty()) {
                ZkLogUtils.writeLog("remoteService", "onMessage: Invalid payload");
                return;
            }
            PayloadBean payloadBean;
            try {
                // This first parse only reads data_type; person-enter events are parsed a second
                // time with a TypeToken so that data comes out as ClientAttributeData.
                payloadBean = GsonUtils.fromJson(s, PayloadBean.class);
            } catch (Exception e) {
                ZkLogUtils.writeLog("remoteService", "onMessage: Error parsing payload: " + e.getMessage());
                return;
            }
            if (mIotStatus != 1000) {
                ZkLogUtils.writeLog("remoteService", "onMessage: iotStatus  is Fail  onMessage: " + s);
                return;
            }

            // The stored DEVICE_ID is used, with ZkDeviceUtil.getDeviceId() as the default; that
            // default is computed on every message.
            String deviceId = (String) ZkSPUtils.getParam("DEVICE_ID", ZkDeviceUtil.getDeviceId());
            // A message with no data_type, or with any type other than the two below, is ignored.
            if (StringUtils.isEmpty(payloadBean.getData_type())) return;
            if (payloadBean.getData_type().equals("data.upload.person")) {
                uploadAiPersonTrafficData(payloadBean, deviceId);
            } else if (payloadBean.getData_type().equals("data.notify.person.enter")) {
                PayloadBean<ClientAttributeData> clientAttributeDataPayloadBean = GsonUtils.fromJson(s, new TypeToken<PayloadBean<ClientAttributeData>>() {
                }.getType());
                ClientAttributeData clientAttributeData = clientAttributeDataPayloadBean.getData();
                if (clientAttributeData != null) {
                    String age = clientAttributeData.getAge();
                    String gender = clientAttributeData.getGender();
                    if (mZkAiServiceCallBack != null) {
                        // 人群属性回调
                        mZkAiServiceCallBack.zkAiServiceTagCallBack(age, gender);
                    }
                }
            }
        }
    };

    /**
     * Rewrites the payload in place: data_id becomes the device id, data_type becomes
     * data.upload.uppfaLog, timestamp becomes the current milliseconds as a String, and version
     * becomes the app version name. The payload is then serialised and published on a pool thread,
     * so the binder thread does not wait on the network.
     */
    private void uploadAiPersonTrafficData(PayloadBean payloadBean, String deviceId) {
        // An empty device id stops the upload, since the id is both the data_id and the first
        // argument to publishUploadEventTopic.
        if (!Objects.nonNull(payloadBean) || StringUtils.isEmpty(deviceId)) {
            ZkLogUtils.writeLog("remoteService", "onMessage: Invalid payloadBean or deviceId");
            return;
        }

        payloadBean.setData_id(deviceId);
        payloadBean.setData_type("data.upload.uppfaLog");
        payloadBean.setTimestamp("" + System.currentTimeMillis());
        payloadBean.setVersion(AppUtils.getAppVersionName());
        String uploadPayload = GsonUtils.toJson(payloadBean);
        ZkLogUtils.writeLog("remoteService", "publishUploadEventTopic: uploadPayload = " + uploadPayload);
        ZkThreadPoolManager.getInstance().execute(() -> {
            try {
                ZkLogUtils.writeLog("remoteService", "publishUploadEventTopic: ret = " + ZkIotManager.getInstance().publishUploadEventTopic(deviceId, uploadPayload));
            } catch (Exception e) {
                ZkLogUtils.writeLog("remoteService", "publishUploadEventTopic: Error publishing: " + e.getMessage());
            }
        });
    }

    /**
     * Unbinding resets the retry count and reports 101, then the bind is posted 3000 ms later.
     * Since unbind also clears this handler, a second reBindService call within those 3 seconds
     * cancels the first pending bind before posting its own.
     */
    public void reBindService(final String serviceName) {

        try {
            //解绑定
            unbindRemoteService();
            handler.postDelayed(() -> {
                try {
                    bindRemoteService(serviceName);
                } catch (Exception e) {
                    ZkLogUtils.writeLog("reBindService", "Exception for serviceType: " + serviceName + ", message: " + e.getMessage());
                }
            }, 3000);
        } catch (Exception e) {
            ZkLogUtils.writeLog("reBindService", "InterruptedException:" + e.getMessage());
        }
    }

    /**
     * Does nothing before a connection exists; a RemoteException goes to the bind-result handler,
     * as in setUpdateResourceId.
     */
    public void debug(boolean isDebug) {
        if (mTrafficInterface != null) {
            try {
                mTrafficInterface.configAiService(isDebug);
            } catch (RemoteException e) {
                handleBindServiceResult(isConnected, currRemoteServiceType);
            }
        }
    }

    /**
     * zkAiServiceCallback receives 100 when a bind is accepted, 101 on a failed bind, disconnect
     * or unbind, and 104 when the face algorithm is not authorised; zkAiServiceTagCallBack
     * receives the age and gender from person-enter events.
     */
    public interface ZkAiServiceCallBack {
        void zkAiServiceCallback(int status);

        void zkAiServiceTagCallBack(String age, String gender);
    }
}
