/*
 * Keeps one process-wide connection to a remote Binder service and gives callers its proxy.
 * bindService starts the bind with an explicit action and package, and the shared
 * ServiceConnection stores the proxy when the system connects and clears it when it disconnects,
 * telling the registered listener SERVICE_ON_CREATE or SERVICE_ON_DESTROY. All state is static, so
 * every caller shares one proxy, one listener and one bound flag. Callers bind, wait for the
 * create status before calling getMeridianService, and later call unbindService to drop the
 * connection.
 */
package com.galmelix.meridian.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class MeridianServiceBinder {

    private static final String TAG = "MeridianServiceBinder";
    private static IMeridianService mMeridianService;
    private static MeridianServiceBinder.OnServiceStatusListener mServiceStatusListener;
    private static boolean mIsBound;

    private static ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d(TAG, "onServiceConnected()");
            // The raw IBinder is wrapped in the AIDL proxy, so later calls go to the remote
            // process.
            mMeridianService = IMeridianService.Stub.asInterface(iBinder);
            if(mServiceStatusListener != null) {
                mServiceStatusListener.onServiceStatusChange(MeridianServiceBinder.SERVICE_ON_CREATE);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "onServiceDisconnected()");
            mMeridianService = null;
            if(mServiceStatusListener != null) {
                mServiceStatusListener.onServiceStatusChange(MeridianServiceBinder.SERVICE_ON_DESTROY);
            }
        }
    };

    /**
     * Binds the remote meridian service if it is not bound yet.
     */
    public static boolean bindService(Context context, MeridianServiceBinder.OnServiceStatusListener listener) {
        boolean ret = false;

        Log.d(TAG, "bindService(), mMeridianService = " + mMeridianService);
        // Binds only while no proxy is held; otherwise it returns false without binding and leaves
        // the current listener in place.
        if(mMeridianService == null) {
            Intent intent = new Intent("com.galmelix.meridian.service.MeridianService");
            intent.setPackage("com.galmelix.meridian.service");
            ret = context.bindService(intent,
                    mConnection, Context.BIND_AUTO_CREATE);
            Log.d(TAG, "bindService(), ret = " + ret);
            if(ret) {
                mIsBound = true;
            }
            // A null listener keeps any listener registered earlier.
            if(listener != null) {
                mServiceStatusListener = listener;
            }
        }

        return ret;
    }

    public static void unbindService(Context context) {
        Log.d(TAG, "unbindService(), mMeridianService = " + mMeridianService);
        // mIsBound is set only when the bind call returned true, so calling this without a
        // successful bind does nothing.
        if(mIsBound) {
            mMeridianService = null;
            mServiceStatusListener = null;
            mIsBound = false;
            context.unbindService(mConnection);
        }
    }

    public static IMeridianService getMeridianService() {
        // Null until onServiceConnected has run, and null again after a disconnect or unbind.
        if(mMeridianService == null) {
            Log.i(TAG, "getTvService() returns null!");
        }
        return mMeridianService;
    }

    public interface OnServiceStatusListener {
        boolean onServiceStatusChange(int status);
    }

    public static boolean isNeedBindService() {
    	return false;
    }

    public static final String MERIDIAN_SERVICE = "meridian";
    /**
     * Status codes passed to OnServiceStatusListener.onServiceStatusChange.
     */
    public static final int SERVICE_ON_CREATE   = 0;
    public static final int SERVICE_ON_DESTROY  = 1;

}
