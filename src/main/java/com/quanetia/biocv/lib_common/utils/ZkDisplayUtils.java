/*
 * Converts between px, dp and sp using the display density and font scale of the application's
 * resources, rounding to the nearest int, and reads the full physical screen size.
 */
package com.quanetia.biocv.lib_common.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class ZkDisplayUtils {
    private static final String TAG = "ZkDisplayUtils";

    /**
     * 根据手机的分辨率 px（像素) 单位转成 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds non-negative values to the nearest int: 100 px at
        // density 1.5 is 66.67, plus 0.5 gives 67.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率将 dp 单位转成 px（像素）
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Logs the scale at error level on every call.
        Log.e(TAG, "dp2px: scale===" + scale);
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px（像素） 的单位转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity also includes the user's font size setting, so sp conversions differ from
        // dp ones when that setting is changed.
        final float fontScale = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位转成为 px（像素）
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidthPixels(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the whole display including system bars, unlike getMetrics, so the
        // width may exceed the app window.
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeightPixels(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

}
