/*
 * Chooses the device command adapter for the running hardware by matching lowercased Build fields
 * against fixed substrings. Several adapters are shared singletons, while others are created anew
 * on each call.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.os.Build;

import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;

public class DevCmdWrapper {
    /**
     * Public static field holding the lazily created wrapper.
     */
    public static DevCmdWrapper devCmdWrapper;

    private DevCmdWrapper() {
    }

    public static synchronized DevCmdWrapper getInstance() {
        if (devCmdWrapper == null) {
            devCmdWrapper = new DevCmdWrapper();
        }
        return devCmdWrapper;
    }


    /**
     * 获取对应的适配类
     */
    public BaseDevCmd getDevCmd() {
        // Null Build fields become "" so the contains checks below cannot throw.
        String modelName = Build.MODEL != null ? Build.MODEL.toLowerCase() : "";
        String brandName = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase() : "";
        String deviceModel = Build.DEVICE != null ? Build.DEVICE.toLowerCase() : "";
        String displayName = Build.DISPLAY != null ? Build.DISPLAY.toLowerCase() : "";
        //huidu设备, 根据displayName拿型号

        ZkLogUtils.d("DigiMax", "strDevModel:" + modelName);
        ZkLogUtils.d("DigiMax", "strDevModel:" + modelName);
        ZkLogUtils.d("DigiMax", "displayName:" + displayName);
        ZkLogUtils.d("DigiMax", "strModel:" + brandName);
        ZkLogUtils.d("DigiMax", "strDeviceName:" + deviceModel);


        // Branches are tested in order, and the first match wins. For example, a manufacturer
        // containing "quanetia" gets A2DevCmd even if the model also contains "m7332".
        if (brandName.contains("quanetia")) {
            return new A2DevCmd();
        } else if (brandName.contains("allwinner") && modelName.contains("a40i") && deviceModel.contains("a40-p1")) {
            return N2DevCmd.getInstance();
        } else if(deviceModel.contains("xmr3566a") && brandName.equals("rockchip")) {
            return LanggoAdvCmd.getInstance();
        } else if (displayName.contains("fenvinor.")) {
            return HdDevCmdV2.getInstance();
        }else if(displayName.contains(".ctf."))
        {
            return new BarScreenOrangeTechDev();
        } else if (modelName.contains("zc-")){
            return new ZckjDevCmd();
        }else if(modelName.contains("m7332")){
            return BoeDevCmd.getInstance();
        }else if(modelName.contains("rk3588")||modelName.contains("rk3568")){
            return YsDevCmd.getInstance();
        }
        else {
            // Any device matching no rule gets the generic adapter.
            return new GenericDevCmd();
        }
    }

}
