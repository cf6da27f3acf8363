/*
 * Lists the server rows that ZkSeverController builds and adds a reconnect row after them; tapping
 * that row asks the controller to reconnect the IoT service.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu;

import android.content.Context;
import android.content.Intent;

import com.quanetia.biocv.lib_common.menu.options.base.MenuOptionsType;
import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkSeverController;

import java.util.List;

/**
 * Server settings: the device id and the masked secret key that the IoT service connects with, and
 * a row that reconnects the IoT service with them.
 */
public class ZkServerSettingActivity extends ZkBaseMenuOptionsActivity {
    private final ZkSeverController mZkSeverController = new ZkSeverController();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZkServerSettingActivity.class));
    }

    @Override
    protected int getTitleId() {
        return R.string.zk_menu_subtitle_server_settings;
    }

    @Override
    protected List<ZkMenuOptionsBean> getMenuOptions() {
        // The reconnect row is appended to the controller's list itself, so that list must accept
        // add, and the reconnect entry is always the last row.
        List<ZkMenuOptionsBean> options = mZkSeverController.getServerMenuOptions();
        options.add(new ZkMenuOptionsBean(R.string.zk_server_setting_reconnect, MenuOptionsType.ENTER)
                .setEndType(MenuOptionsType.ENTER));
        return options;
    }

    @Override
    protected void initListener() {
        // Every row's click reaches this listener with the row's title; only the reconnect row's
        // title does anything, and clicks on the other rows are dropped.
        mAdapter.setItemClick((title, value, checkSwitch) -> {
            if (title == R.string.zk_server_setting_reconnect) {
                mZkSeverController.reConnectIot();
            }
        });
    }
}
