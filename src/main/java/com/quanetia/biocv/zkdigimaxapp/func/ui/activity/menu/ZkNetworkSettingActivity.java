/*
 * Shows the network status and the device's IP and MAC addresses as three read-only rows, read
 * once when getMenuOptions builds them.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;
import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkNetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Network settings: whether the network is up, and the device's IP and MAC addresses.
 */
public class ZkNetworkSettingActivity extends ZkBaseMenuOptionsActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZkNetworkSettingActivity.class));
    }

    @Override
    protected int getTitleId() {
        return R.string.zk_menu_subtitle_network_settings;
    }

    @Override
    protected List<ZkMenuOptionsBean> getMenuOptions() {
        List<ZkMenuOptionsBean> options = new ArrayList<>();
        // isConnected picks one of two tip strings for the status row; like the addresses, it is
        // checked only when the rows are built, and nothing here updates it afterwards.
        String status = getString(NetworkUtils.isConnected() ? R.string.zk_tip_network_success : R.string.zk_tip_network_error);
        options.add(new ZkMenuOptionsBean(R.string.zk_network_setting_status, 0).setValue(status));
        options.add(new ZkMenuOptionsBean(R.string.zk_network_setting_ip_address, 0).setValue(ZkNetworkUtil.getIpAddress(this)));
        options.add(new ZkMenuOptionsBean(R.string.zk_network_setting_mac_address, 0).setValue(ZkNetworkUtil.getMacAddress(this)));
        return options;
    }
}
