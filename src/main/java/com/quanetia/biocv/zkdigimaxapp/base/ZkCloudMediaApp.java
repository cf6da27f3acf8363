/*
 * Sets up process-wide state in onCreate, in a fixed sequence. It turns off automatic time-zone
 * sync, picks a screen scaling rule, opens three databases, initializes utility, HTTP and toast
 * helpers, and registers a foreground/background listener. The listener keeps APP_STATE_FOREGROUND
 * current. On every switch to background it shuts down the Netty controller and exits through
 * ActivityManagerUtils. After installing the crash handler, onCreate starts the foreground,
 * log-upload and screenshot services, each only when a check by class name says it is not running,
 * then switches Wi-Fi on and marks the app alive.
 */
package com.quanetia.biocv.zkdigimaxapp.base;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.lzy.okgo.OkGo;
import com.xuexiang.xaop.XAOP;
import com.quanetia.biocv.lib_common.utils.ActivityManagerUtils;
import com.quanetia.biocv.lib_common.utils.AppStateTracker;
import com.quanetia.biocv.lib_common.view.toast.BioCVToast;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkNettyController;
import com.quanetia.biocv.zkdigimaxapp.func.dev.DevCmdWrapper;
import com.quanetia.biocv.zkdigimaxapp.func.ui.view.ForegroundService;
import com.quanetia.biocv.zkdigimaxapp.func.ui.view.ScreenShotService;
import com.quanetia.biocv.zkdigimaxapp.func.ui.view.TimerUploadLogService;
import com.quanetia.biocv.zkdigimaxapp.func.ui.view.adapter.ZkScreenAdapter;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.handler.ZkCrashHandler;
import com.quanetia.biocv.zkdigimaxapp.utils.part.ZkPartReadUtils;
import com.quanetia.edk.dms.file.db.ZkIoTFileDatabaseManager;
import com.quanetia.edk.dms.service.ZkIotManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class ZkCloudMediaApp extends MultiDexApplication {

    /**
     * Starts false and changes only in the tracker callbacks below: true on foreground, false on
     * background. AtomicBoolean lets other threads read it without locking.
     */
    public static final AtomicBoolean APP_STATE_FOREGROUND = new AtomicBoolean(false);

    @Override
    public void onCreate() {
        super.onCreate();
        // 更新时区
        updateTimeZone();
        // 屏幕适配
        initScreenAutoFit();
        // 启动多媒体db库
        ZkMediaDatabaseManager.getInstance().initDataBase(this);
        // 启动iot数据库
        ZkIotManager.getInstance().initDataBase(this);
        // 启动多媒体文件下载数据库库
        ZkIoTFileDatabaseManager.initDataBase(this);
        // 初始化Util工具
        Utils.init(this);
        // 网络请求初始化
        OkGo.getInstance().init(this);
        // toast
        BioCVToast.getInstance().init(this);
        // 判断前后台切换
        AppStateTracker.track(this, new AppStateTracker.AppStateChangeListener() {
            @Override
            public void appTurnIntoForeground() {
                Log.d("DigiMax", "前台 ：appTurnIntoForeground");
                APP_STATE_FOREGROUND.set(true);
            }

            @Override
            public void appTurnIntoBackGround() {
                Log.d("DigiMax", "后台 ：appTurnIntoBackGround");
                // 关闭Netty客户端服务并退出APP
                APP_STATE_FOREGROUND.set(false);
                // The flag is cleared before teardown, so any reader during the Netty shutdown and
                // the exitApp call already sees background state.
                ZkNettyController.getInstance().onDestroy();
                ActivityManagerUtils.getInstance().exitApp();
            }
        });
        // crash异常捕捉处理
        ZkCrashHandler.getInstance().init();
        // 开启前台服务
        String pkgFrontService = getApplicationContext().getPackageName() + ".func.ui.view.ForegroundService";
        // The name is built from getPackageName(), which returns the application id. It therefore
        // matches the service class only while the application id equals the Java package, and the
        // same holds for the two services below.
        if (!ZkDeviceUtil.isServiceRunning(getApplicationContext(), pkgFrontService)) {
            ForegroundService.startService(this);
        }
        // 定时上传APP日志服务
        String pkgUploadLog = getApplicationContext().getPackageName() + ".func.ui.view.TimerUploadLogService";
        if (!ZkDeviceUtil.isServiceRunning(getApplicationContext(), pkgUploadLog)) {
            TimerUploadLogService.startService(this);
        }
        // a40 型号检查以太网检测服务是否在运行
        if (getDevModel().contains("a40-")) {
            String pkgEthernet = getApplicationContext().getPackageName() + ".func.ui.view.CheckEthernetStatusService";
            ZkDeviceUtil.isServiceRunning(getApplicationContext(), pkgEthernet);
        }
        // 检测WIFI功能状态
        ZkDeviceUtil.setWifiEnabled(this, true);
        // 截屏服务
        String pkgScreenShot = getApplicationContext().getPackageName() + ".func.ui.view.ScreenShotService";
        if (!ZkDeviceUtil.isServiceRunning(getApplicationContext(), pkgScreenShot)) {
            ScreenShotService.startService(this);
        }
        // 设置APP存活标识
        DevCmdWrapper.getInstance().getDevCmd().setAppAlive(getApplicationContext());
        // AOP初始化
        XAOP.init(this);
        // 初始化三方时间处理插件
        AndroidThreeTen.init(this);
    }

    /**
     * Uses the ZkPartReadUtils name unless TextUtils.isEmpty reports it null or empty, then falls
     * back to ZkDeviceUtil. The fallback must not return null, or toLowerCase throws a
     * NullPointerException.
     */
    private String getDevModel() {
        String model;
        if (!TextUtils.isEmpty(ZkPartReadUtils.getDeviceName())) {
            model = ZkPartReadUtils.getDeviceName();
        } else {
            model = ZkDeviceUtil.getDeviceName();
        }
        return model.toLowerCase();
    }

    // 自动填充，解决不同分辨率之间的差异
    private void initScreenAutoFit() {
        // This method runs only from onCreate, so a later rotation does not re-run it. Portrait
        // uses a fixed 720, and landscape takes its size from getAdjustDesignSize.
        int orientation = getResources().getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        ZkScreenAdapter.setup(this);
        if (isPortrait) { // 纵向
            // 纵向按设计宽度计算缩放
            ZkScreenAdapter.register(this, 720f, 0, 0);
        } else { // 横向
            // 横向按设计高度计算缩放
            ZkScreenAdapter.register(this, getAdjustDesignSize(false), 1, 0);
        }
    }

    /**
     * 计算设计尺寸，横屏时根据屏幕高度调整
     *
     * @param isPort 是否是竖屏幕
     * @return 设计尺寸
     */
    private int getAdjustDesignSize(boolean isPort) {
        // Portrait returns 1080 without reading metrics. Landscape divides heightPixels by 1080 as
        // floats: 300 px gives about 0.278, below 0.3, so 450; 1080 px gives 1.0, so 1080. The
        // switch point is 324 px.
        if (isPort) {
            return 1080;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float realLongSize = 1080 * 1f;
        float heightRatio = metrics.heightPixels / realLongSize;
        // 高度不足 1080 的 30% 时使用较小的设计尺寸
        if (heightRatio < 0.3f) {
            return 450;
        }
        return 1080;
    }

    /**
     * 获取应用程序上下文
     */
    public static Context getContext() {
        // Resolves the context through the Blankj Utils app holder, which onCreate fills by
        // calling Utils.init(this).
        return Utils.getApp().getApplicationContext();
    }

    /**
     * 更新时区
     */
    private void updateTimeZone() {
        // 关闭系统自动同步时区
        ZkDeviceUtil.closeAutoSyncTimeZone();
    }


}
