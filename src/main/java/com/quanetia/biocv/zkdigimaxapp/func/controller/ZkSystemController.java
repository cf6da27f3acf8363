/*
 * Builds the rows of the system settings menu and handles leaving the app. getSystemMenuOptions
 * reads every value again on each call, so the rows show the state at that moment. exitApp closes
 * the media database before ending the activities.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;
import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;
import com.quanetia.biocv.lib_common.utils.ActivityManagerUtils;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.accessibility.AccessibilityUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.accessibility.AutoInstallService;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统设置 Controller
 **/
public class ZkSystemController {

    public void exitApp() {
        ZkMediaDatabaseManager.getInstance().getDataBase().close();
        // The activities are ended only after the database has been closed.
        ActivityManagerUtils.getInstance().exitApp();
    }

    public List<ZkMenuOptionsBean> getSystemMenuOptions() {
        List<ZkMenuOptionsBean> options = new ArrayList<>();
        // A missing IS_DEBUG_MODE key reads as false.
        boolean isDebugMode = SPUtils.getInstance().getBoolean("IS_DEBUG_MODE");
        // Taken from AccessibilityUtil.checkSetting for AutoInstallService, not from stored
        // preferences.
        boolean isAutoInstall = AccessibilityUtil.checkSetting(ZkCloudMediaApp.getContext(), AutoInstallService.class);
        String player = (String) ZkSPUtils.getParam("PLAYER_TYPE", "VideoView");
        // The casts expect the stored values to have the defaults' types. Any stored sync value
        // other than 0 shows the second label.
        int syncTime = (int) ZkSPUtils.getParam("SYNC_STATUS", 0);
        String syncTimeStr = syncTime == 0 ? ZkCloudMediaApp.getContext().getString(R.string.sync_one) : ZkCloudMediaApp.getContext().getString(R.string.sync_two);
        // Read from the system setting adb_enabled: any value above 0 counts as on, and a missing
        // value as off.
        boolean isEnableAdb = Settings.Secure.getInt(ZkCloudMediaApp.getContext().getContentResolver(), "adb_enabled", 0) > 0;
        // Rows with a checked state pass 3 for both numbers; the other rows pass 2.
        options.add(new ZkMenuOptionsBean(R.string.zk_common_debug_mode, 3).setEndType(3).setChecked(isDebugMode));
        options.add(new ZkMenuOptionsBean(R.string.zk_common_auto_install, 3).setEndType(3).setChecked(isAutoInstall));
        options.add(new ZkMenuOptionsBean(R.string.zk_common_player_select, 2).setValue(player).setEndType(2));
        options.add(new ZkMenuOptionsBean(R.string.zk_common_sync_select, 2).setValue(syncTimeStr).setEndType(2));
        // The AI debug, check API and exit rows carry no value.
        options.add(new ZkMenuOptionsBean(R.string.zk_ai_debug, 2).setEndType(2));
        options.add(new ZkMenuOptionsBean(R.string.zk_adb_switch, 3).setEndType(3).setChecked(isEnableAdb));
        options.add(new ZkMenuOptionsBean(R.string.zk_common_check_api, 2).setEndType(2));
        options.add(new ZkMenuOptionsBean(R.string.zk_common_exit_app, 2).setEndType(2));
        return options;
    }

}
