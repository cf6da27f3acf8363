/*
 * Shows the device ID and secret key stored by ZkConfigUtils as settings menu rows, and pushes
 * both values into ZkIotManager to reconnect.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.edk.dms.service.ZkIotManager;

import java.util.ArrayList;
import java.util.List;

/**
 * IOT设置 Controller
 **/
public class ZkSeverController {

    public List<ZkMenuOptionsBean> getServerMenuOptions() {
        List<ZkMenuOptionsBean> options = new ArrayList<>();
        String deviceId = ZkConfigUtils.getDeviceID();
        String deviceSecretKey = ZkConfigUtils.getDeviceSecretKey();
        options.add(new ZkMenuOptionsBean(R.string.zk_server_setting_subtitle_device_id, 1).setValue(deviceId).setEndType(0));
        // The masking arguments come from the key length minus 8; a null key throws
        // NullPointerException at length().
        options.add(new ZkMenuOptionsBean(R.string.zk_server_setting_subtitle_device_secret_key, 1).setValue(deviceSecretKey).setEndType(0).setEncryptedText(deviceSecretKey.length() - 8, 0, "*"));
        return options;
    }

    public void reConnectIot() {
        String deviceId = ZkConfigUtils.getDeviceID();
        String deviceSecretKey = ZkConfigUtils.getDeviceSecretKey();
        // The details are set before reConnect, so the new connection uses the values just read.
        ZkIotManager.getInstance().setDeviceDetail(deviceId, deviceSecretKey);
        ZkIotManager.getInstance().reConnect();
    }
}
