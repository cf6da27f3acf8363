/*
 * Shows the device's name, SN, resolution, storage, Android release and app version as read-only
 * rows. Each value is read once, when getMenuOptions builds the rows, and nothing here refreshes
 * them while the screen stays open.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Device information: name, SN, resolution, storage and versions, as the start screen shows them.
 */
public class ZkDeviceInfoActivity extends ZkBaseMenuOptionsActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZkDeviceInfoActivity.class));
    }

    @Override
    protected int getTitleId() {
        return R.string.zk_menu_subtitle_device_information;
    }

    @Override
    protected List<ZkMenuOptionsBean> getMenuOptions() {
        // Joins the two sizes with their labels and a G unit: sizes of 3 and 12 give the used
        // label, 3G / , the available label, 12G, with no spaces added besides those around the
        // slash.
        String storage = getString(R.string.zk_storage_used) + ZkDeviceUtil.getExternalUsedSize() + "G / "
                + getString(R.string.zk_storage_available) + ZkDeviceUtil.getExternalAvailableSize() + "G";
        List<ZkMenuOptionsBean> options = new ArrayList<>();
        options.add(new ZkMenuOptionsBean(R.string.zk_device_info_name, 0).setValue(ZkDeviceUtil.getDeviceSameName()));
        options.add(new ZkMenuOptionsBean(R.string.zk_device_info_sn, 0).setValue(ZkDeviceUtil.getDeviceSn()));
        options.add(new ZkMenuOptionsBean(R.string.zk_device_info_resolution, 0).setValue(ZkDeviceUtil.getBoeDeviceDis()));
        options.add(new ZkMenuOptionsBean(R.string.zk_device_info_storage, 0).setValue(storage));
        // Build.VERSION.RELEASE is the release name, such as 13, so the row reads Android 13.
        options.add(new ZkMenuOptionsBean(R.string.zk_device_info_system_version, 0).setValue("Android " + Build.VERSION.RELEASE));
        options.add(new ZkMenuOptionsBean(R.string.zk_device_info_app_version, 0).setValue(AppUtils.getAppVersionName()));
        return options;
    }
}
