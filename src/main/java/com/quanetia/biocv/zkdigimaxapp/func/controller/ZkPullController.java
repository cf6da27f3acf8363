/*
 * Wraps the ZkPullManager singleton so callers get booleans or values instead of integer return
 * codes, treating 0 as success in every method. Each call logs the code it received. The four
 * option methods first check isInit. When it is non-zero, they call bindService and return false
 * or the given default without touching the option, so the caller must try again later. Only
 * setIntOption shows a success or warning toast.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.util.Log;

import com.quanetia.biocv.lib_common.view.toast.BioCVToast;
import com.quanetia.biocv.lib_common.view.toast.base.ToastType;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;
import com.quanetia.edk.pull.ZkPullManager;
import com.quanetia.edk.pull.listener.IZkPullListener;

public final class ZkPullController {

    private static final String TAG = "ZkPullController";

    /**
     * Created lazily by getInstance under a class lock, with a second null check inside the lock.
     */
    private static ZkPullController mInstance;

    private ZkPullController() {

    }

    public static ZkPullController getInstance() {
        if (mInstance == null) {
            synchronized (ZkPullController.class) {
                if (mInstance == null) {
                    mInstance = new ZkPullController();
                }
            }
        }
        return mInstance;
    }

    /**
     * Forwarded straight to the manager; the listener is not kept here.
     */
    public void setPullListener(IZkPullListener callback) {
        ZkPullManager.getInstance().setPullListener(callback);
    }

    public boolean bindService() {
        // Uses the application context from ZkCloudMediaApp, so no Activity is needed.
        int ret = ZkPullManager.getInstance().bindService(ZkCloudMediaApp.getContext());
        Log.d(TAG, "bindService ret:" + ret);
        return ret == 0;
    }

    public boolean unbindService() {
        int ret = ZkPullManager.getInstance().unbindService(ZkCloudMediaApp.getContext());
        Log.d(TAG, "unbindService ret:" + ret);
        return ret == 0;
    }

    public boolean isConnectService() {
        boolean ret = ZkPullManager.getInstance().isConnectService();
        Log.d(TAG, "isConnectService connectService:" + ret);
        return ret;
    }

    public boolean initConfig() {
        // Passes the fixed path config/options.cfg along with the application context.
        int ret = ZkPullManager.getInstance().initConfig(ZkCloudMediaApp.getContext(), "config/options.cfg");
        Log.d(TAG, "initConfig ret:" + ret);
        return ret == 0;
    }

    public boolean isInit() {
        int ret = ZkPullManager.getInstance().isInit();
        Log.d(TAG, "isInit ret:" + ret);
        return ret == 0;
    }

    public boolean setIntOption(String key, int value) {
        int ret = ZkPullManager.getInstance().isInit();
        if (ret != 0) {
            Log.e(TAG, "setIntOption error, isInit ret:" + ret);
            // A failed init check starts a rebind but still returns false, and the value is not
            // applied.
            bindService();
            return false;
        }
        boolean success;
        ret = ZkPullManager.getInstance().setIntOption(key, value);
        if (ret == 0) {
            success = true;
        } else {
            success = false;
        }

        // The toast text comes from string resources, read through the application context.
        if (success) {
            BioCVToast.getInstance().makeText(ZkCloudMediaApp.getContext().getString(R.string.zk_common_toast_set_success), ToastType.SUCCESS);
        } else {
            BioCVToast.getInstance().makeText(ZkCloudMediaApp.getContext().getString(R.string.zk_common_toast_set_failed), ToastType.WARN);
        }
        Log.d(TAG, "setIntOption ret:" + ret);
        return success;
    }

    public int getIntOption(String key, int def) {
        int ret = ZkPullManager.getInstance().isInit();
        if (ret != 0) {
            Log.e(TAG, "getIntOption error, isInit ret:" + ret);
            bindService();
            return def;
        }
        // The one-element array is an out parameter filled by the manager; it is read only when
        // the code is 0.
        int[] value = new int[1];
        ret = ZkPullManager.getInstance().getIntOption(value, key, def);
        Log.d(TAG, "getIntOption ret:" + ret);
        if (ret == 0) {
            return value[0];
        } else {
            return def;
        }
    }

    public boolean setStrOption(String key, String value) {
        // Unlike setIntOption, no toast is shown here; the result is logged under a second tag.
        boolean success = false;
        int ret = ZkPullManager.getInstance().isInit();
        if (ret != 0) {
            Log.e(TAG, "setStrOption error, isInit ret:" + ret);
            bindService();
            return false;
        }
        ret = ZkPullManager.getInstance().setStrOption(key, value);
        Log.d(TAG, "setStrOption ret:" + ret);
        if (ret == 0) {
            success = true;
        }
        Log.d("DigiMax", "setStrOption success:" + success);
        return success;
    }

    public String getStrOption(String key, String def) {
        int ret = ZkPullManager.getInstance().isInit();
        if (ret != 0) {
            Log.e(TAG, "getStrOption error, isInit ret:" + ret);
            bindService();
            return def;
        }
        String[] value = new String[1];
        ret = ZkPullManager.getInstance().getStrOption(value, key, def);
        Log.d(TAG, "getStrOption ret:" + ret);
        if (ret == 0) {
            return value[0];
        } else {
            return def;
        }
    }

    public boolean restoreFactory() {
        // Has no isInit check; the manager's code is mapped straight to a boolean.
        int ret = ZkPullManager.getInstance().restoreFactory();
        Log.d(TAG, "restoreFactory ret:" + ret);
        return ret == 0;
    }

}
