package com.quanetia.zim200.constant;

import android.util.Log;

/**
 * Error of the device SDK: the code is one of Const.ERR_* or a code from the native layer.
 * debuge switches the SDK's debug log on and off.
 */
public class SdkException extends Exception {
    public static boolean debuge = false;

    public SdkException(int code) {
        super("SdkException: " + code);
    }

    public static void LOGD(String tag, String msg) {
        if (debuge) {
            Log.d(tag, msg);
        }
    }
}
