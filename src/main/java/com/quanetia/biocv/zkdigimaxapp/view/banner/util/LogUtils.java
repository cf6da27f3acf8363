/*
 * Wraps Android's Log with one method per level under the banner_log tag. Because DEBUG is a
 * constant false, every call returns without writing anything.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.util;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "banner_log";
    private static final boolean DEBUG = false;

    public static void v(String msg) {
        if (DEBUG) {
            Log.v(TAG,msg);
        }
    }

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG,msg);
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG,msg);
        }
    }

    public static void w(String msg) {
        if (DEBUG) {
            Log.w(TAG,msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG,msg);
        }
    }
}
