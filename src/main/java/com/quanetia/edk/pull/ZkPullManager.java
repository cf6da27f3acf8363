/*
 * Client-side singleton that binds to one fixed service component and forwards configuration calls
 * to its remote interface, turning each outcome into an int code from ZkPullCode. bindService
 * starts the bind and posts a retry five seconds later on the main looper. onServiceConnected
 * stores the proxy, registers mAidlPullListener, cancels that retry and reports SERVICE_BIND to
 * the app listener. A disconnect or a dead binding clears the proxy and binds again with the
 * application context kept by the last bindService call, so that call must come first. Remote
 * states reach the app listener through mAidlPullListener.
 */
package com.quanetia.edk.pull;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.quanetia.edk.pull.base.ZkPullCode;
import com.quanetia.edk.pull.base.ZkPullConstants;
import com.quanetia.edk.pull.base.ZkPullStateCode;
import com.quanetia.edk.pull.lib.IZkAidlPullInterface;
import com.quanetia.edk.pull.lib.IZkAidlPullListener;
import com.quanetia.edk.pull.listener.IZkPullListener;
import com.quanetia.edk.pull.utils.ZkFileUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 数据采集管理器
 */
public final class ZkPullManager {
    private static final String TAG = ZkPullManager.class.getSimpleName();
    /**
     * Created lazily by getInstance and never reset afterwards.
     */
    private static ZkPullManager mInstance;
    /**
     * Application context saved by bindService. The reconnect paths in the connection callbacks
     * reuse it, so it stays null until bindService has been called with a non-null context.
     */
    private Context mContext;
    /**
     * True from onServiceConnected until the next disconnect, binding death or connected unbind.
     * bindService returns SUCCESS at once while it is set, and isConnectService also requires it.
     */
    private final AtomicBoolean mIsConnectedService = new AtomicBoolean(false);
    /**
     * Proxy for the bound service, null when not connected. Public calls copy it into a local
     * before the null check, so a callback clearing the field mid-call cannot cause a null
     * dereference.
     */
    private IZkAidlPullInterface mPullInterface;
    /**
     * Optional app callback for SERVICE_BIND, SERVICE_UNBIND and states forwarded from the
     * service; while null those events are dropped.
     */
    private IZkPullListener mPullListener;
    /**
     * Bound to the main looper. The delayed rebind and its cancellation run there.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // 服务连接回调
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        // Wraps the binder, marks the connection, registers the forwarding listener and notifies
        // the app. It then cancels the pending retry so the five-second rebind from bindService
        // does not fire after success. A RemoteException from addListener is only printed, and the
        // connection still counts as up.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            mPullInterface = IZkAidlPullInterface.Stub.asInterface(service);
            mIsConnectedService.set(true);
            try {
                if (mPullInterface != null) {
                    mPullInterface.addListener(mAidlPullListener);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (mPullListener != null) {
                mPullListener.onPullState(ZkPullStateCode.SERVICE_BIND);
            }
            mHandler.removeCallbacksAndMessages(null);
        }

        // Tries to unregister the forwarding listener (a failure is only printed), clears the
        // connection state and calls bindService again at once with the stored context. Unlike
        // onBindingDied it sends no SERVICE_UNBIND to the app listener.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");
            try {
                if (mPullInterface != null) {
                    mPullInterface.removeListener(mAidlPullListener);
                    mPullInterface = null;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mIsConnectedService.set(false);
            mPullInterface = null;
            Log.d(TAG, "onServiceDisconnected bindService");
            // mIsConnectedService is already false here, so bindService does not return early; it
            // issues a new bind and schedules a new five-second retry.
            bindService(mContext);
        }

        // Clears the proxy, cancels any pending retry and reports SERVICE_UNBIND before releasing
        // and re-creating the binding.
        @Override
        public void onBindingDied(ComponentName name) {
            Log.i(TAG, "onBindingDied");
            try {
                if (mPullInterface != null) {
                    mPullInterface.removeListener(mAidlPullListener);
                    mPullInterface = null;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mHandler.removeCallbacksAndMessages(null);
            mIsConnectedService.set(false);
            if (mPullListener != null) {
                mPullListener.onPullState(ZkPullStateCode.SERVICE_UNBIND);
            }
            // A dead binding gets no further callbacks, so it is released and bound again.
            mContext.unbindService(mServiceConnection);
            bindService(mContext);
        }
    };

    /**
     * Private so that instances come only from getInstance.
     */
    private ZkPullManager() {
    }

    /**
     * Double-checked creation under the class lock; later calls return the same instance without
     * taking the lock.
     */
    public static ZkPullManager getInstance() {
        if (mInstance == null) {
            synchronized (ZkPullManager.class) {
                if (mInstance == null) {
                    mInstance = new ZkPullManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置数据采集监听器
     */
    public void setPullListener(IZkPullListener pullListener) {
        // Replaces any previous listener, and null stops delivery of state events. It can be set
        // before or after bindService.
        mPullListener = pullListener;
    }

    /**
     * 绑定服务
     */
    public int bindService(Context context) {
        // A null context is rejected before mContext is touched, so the context stored by an
        // earlier call is kept.
        if (context == null) {
            return ZkPullCode.ERR_PARAMS_DATA_ERROR;
        }
        // The application context is kept rather than the caller's. It is refreshed on every call,
        // even when already connected.
        mContext = context.getApplicationContext();
        if (mIsConnectedService.get()) {
            return ZkPullCode.SUCCESS;
        }
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(
                ZkPullConstants.EDK_SERVICE_APPLICATION_NAME, ZkPullConstants.EDK_SERVICE_NAME);
        intent.setComponent(componentName);
        // BIND_AUTO_CREATE starts the service if it is not running. The return value only says the
        // bind was accepted; the connection itself arrives later in onServiceConnected.
        boolean bindFlag = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        Log.d(TAG, "bindService ret:" + bindFlag);
        if (bindFlag) {
            // Any earlier retry is cancelled first so only one stays pending. After 5000 ms the
            // retry calls bindService again, which returns SUCCESS at once if the connection came
            // up, and otherwise binds again and schedules the next retry. A bind that returns
            // false schedules nothing.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(() -> {
                Log.d(TAG, "start rebindService");
                bindService(mContext);
            }, 5000);
        }
        // SUCCESS means the bind was requested, not that the service is connected;
        // isConnectService or the SERVICE_BIND event tells that.
        return bindFlag ? ZkPullCode.SUCCESS : ZkPullCode.ERROR;
    }

    /**
     * 解绑服务
     */
    public int unbindService(Context context) {
        if (context == null) {
            return ZkPullCode.ERR_PARAMS_DATA_ERROR;
        } else if (!isConnectService()) {
            // Not connected counts as success. A pending bind and its scheduled retry are dropped.
            mHandler.removeCallbacksAndMessages(null);
            mIsConnectedService.set(false);
            mPullInterface = null;
            try {
                context.getApplicationContext().unbindService(mServiceConnection);
            } catch (IllegalArgumentException e) {
                // No binding was held.
            }
            return ZkPullCode.SUCCESS;
        }
        // Connected path: the app is told first, then the forwarding listener is unregistered,
        // state is cleared and the binding is released. Any exception, including a RemoteException
        // from removeListener, is printed and yields ERR_EXEC_REMOTE_FUN_FAILED. In that case the
        // flag and the binding stay as they were.
        try {
            if (mIsConnectedService.get()) {
                if (mPullListener != null) {
                    mPullListener.onPullState(ZkPullStateCode.SERVICE_UNBIND);
                }
                if (mPullInterface != null) {
                    mPullInterface.removeListener(mAidlPullListener);
                    mPullInterface = null;
                }
                mIsConnectedService.set(false);
                context.getApplicationContext().unbindService(mServiceConnection);
                return ZkPullCode.SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ZkPullCode.ERR_EXEC_REMOTE_FUN_FAILED;
    }

    /**
     * Requires a proxy, a live binder and the connection flag. A service process that has died
     * before onServiceDisconnected runs already reads as false through isBinderAlive.
     */
    public boolean isConnectService() {
        return (mPullInterface != null && mPullInterface.asBinder().isBinderAlive() && mIsConnectedService.get());
    }

    /**
     * 初始化配置文件
     */
    public int initConfig(Context context, String optionFilePath) {
        // Checks run in order (null context, no proxy, empty path), and the first match decides
        // the code. The asset named by optionFilePath is copied to the fixed external config file
        // before the service is asked to load it. A copy failure returns
        // ERR_OPTION_FILE_COPY_ERROR without any remote call.
        IZkAidlPullInterface pullInterface = mPullInterface;
        if (context == null) {
            return ZkPullCode.ERR_PARAMS_DATA_ERROR;
        } else if (pullInterface == null) {
            return ZkPullCode.ERR_BIND_SERVICE_FAILED;
        } else if (TextUtils.isEmpty(optionFilePath)) {
            return ZkPullCode.ERR_PARAMS_OPTION_FILE_PATH_IS_EMPTY;
        }
        try {
            ZkFileUtils.copyFilesFromAssets(context, optionFilePath, ZkPullConstants.SDCARD_CONFIG_FILE);
        } catch (Exception e) {
            e.printStackTrace();
            return ZkPullCode.ERR_OPTION_FILE_COPY_ERROR;
        }
        try {
            // The service's own code is returned unchanged.
            return pullInterface.initConfig();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ZkPullCode.ERR_EXEC_REMOTE_FUN_FAILED;
    }

    /**
     * 判断是否已初始化
     */
    public int isInit() {
        // Unlike the option methods, this also requires isConnectService, so a dead binder or a
        // cleared flag gives ERR_BIND_SERVICE_FAILED without any remote call.
        IZkAidlPullInterface pullInterface = mPullInterface;
        if (!isConnectService() || pullInterface == null) {
            return ZkPullCode.ERR_BIND_SERVICE_FAILED;
        }
        try {
            return pullInterface.isInit();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ZkPullCode.ERR_EXEC_REMOTE_FUN_FAILED;
    }

    /**
     * 获取配置的int型参数
     *
     * @param optionPath 用于返回参数值的数组
     * @param optionName 参数名称
     * @param defValue   参数默认值,int型
     */
    public int getIntOption(int[] optionPath, String optionName, int defValue) {
        // optionPath is filled in place from the reply, so it needs at least one slot; the
        // returned int is only a status code.
        IZkAidlPullInterface pullInterface = mPullInterface;
        if (pullInterface == null) {
            return ZkPullCode.ERR_BIND_SERVICE_FAILED;
        } else if (TextUtils.isEmpty(optionName)) {
            return ZkPullCode.ERR_PARAMS_OPTION_NAME_IS_EMPTY;
        } else if (optionPath == null || optionPath.length == 0) {
            return ZkPullCode.ERR_PARAMS_DATA_ERROR;
        }
        try {
            return pullInterface.getIntOption(optionPath, optionName, defValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ZkPullCode.ERR_EXEC_REMOTE_FUN_FAILED;
    }

    /**
     * 设置配置的int型参数
     *
     * @param optionName  参数名称
     * @param optionValue 参数值
     */
    public int setIntOption(String optionName, int optionValue) {
        // Only the name is checked; the value is sent as given.
        IZkAidlPullInterface pullInterface = mPullInterface;
        if (pullInterface == null) {
            return ZkPullCode.ERR_BIND_SERVICE_FAILED;
        } else if (TextUtils.isEmpty(optionName)) {
            return ZkPullCode.ERR_PARAMS_OPTION_NAME_IS_EMPTY;
        }
        try {
            return pullInterface.setIntOption(optionName, optionValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ZkPullCode.ERR_EXEC_REMOTE_FUN_FAILED;
    }

    /**
     * 获取配置的String型参数
     *
     * @param optionPath 用于返回参数值的数组
     * @param optionName 参数名称
     */
    public int getStrOption(String[] optionPath, String optionName, String defValue) {
        // Same contract as getIntOption, using a String array that the reply fills in place.
        IZkAidlPullInterface pullInterface = mPullInterface;
        if (pullInterface == null) {
            return ZkPullCode.ERR_BIND_SERVICE_FAILED;
        } else if (TextUtils.isEmpty(optionName)) {
            return ZkPullCode.ERR_PARAMS_OPTION_NAME_IS_EMPTY;
        } else if (optionPath == null || optionPath.length == 0) {
            return ZkPullCode.ERR_PARAMS_DATA_ERROR;
        }
        try {
            return pullInterface.getStrOption(optionPath, optionName, defValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ZkPullCode.ERR_EXEC_REMOTE_FUN_FAILED;
    }

    /**
     * 设置配置的String型参数
     *
     * @param optionName  参数名称
     * @param optionValue 参数值
     */
    public int setStrOption(String optionName, String optionValue) {
        // optionValue is not checked and may be empty or null.
        IZkAidlPullInterface pullInterface = mPullInterface;
        if (pullInterface == null) {
            return ZkPullCode.ERR_BIND_SERVICE_FAILED;
        } else if (TextUtils.isEmpty(optionName)) {
            return ZkPullCode.ERR_PARAMS_OPTION_NAME_IS_EMPTY;
        }
        try {
            return pullInterface.setStrOption(optionName, optionValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ZkPullCode.ERR_EXEC_REMOTE_FUN_FAILED;
    }

    /**
     * 恢复出厂设置
     */
    public int restoreFactory() {
        // Only checks that a proxy is held, not isConnectService.
        IZkAidlPullInterface pullInterface = mPullInterface;
        if (pullInterface == null) {
            return ZkPullCode.ERR_BIND_SERVICE_FAILED;
        }
        try {
            return pullInterface.restoreFactory();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ZkPullCode.ERR_EXEC_REMOTE_FUN_FAILED;
    }

    // 采集回调
    private final IZkAidlPullListener.Stub mAidlPullListener = new IZkAidlPullListener.Stub() {

        // When the service calls from another process, this runs on a binder thread, and the app
        // listener is called directly on that thread.
        @Override
        public void onPullState(int state) {
            if (mPullListener != null) {
                mPullListener.onPullState(state);
            }
        }
    };
}
