/*
 * Reports device identity and tunes the CPU. The serial number, device name and MAC come from the
 * tools helpers, and the PCB version is read only on rk3588 boards. The CPU governor and maximum
 * frequency are set through native Devices calls after a local check of the value.
 */
package com.quanetia.zim200.device;

import android.util.Log;

import java.util.Arrays;

import com.quanetia.android.ultis.SystemProperty;
import com.quanetia.android.ultis.tools;
import com.quanetia.zim200.constant.Const;
import com.quanetia.zim200.constant.SdkException;
import com.quanetia.zim200.jni.Devices;

public class DevicesInfo {
    /**
     * Filled from SystemProperty on the first getPCBVersion call and reused for this instance
     * after that.
     */
    private String platformInfo = null;
    //获取sn号
    public String getDeviceSN(){
        return tools.getDevtoolValue("sn");
    }
    //获取MAC地址
    public String getDeviceMAC() {
        return tools.getMacAddress();
    }
    //获取设备名称
    public String getDeviceName() {
        return tools.getDevtoolValue("quanetia.device.name");
    }
    //获取硬件版本
    public String getPCBVersion(){
        if(platformInfo == null)
            platformInfo = SystemProperty.getPlatforInfo();
        Log.e("ZKDDK","===========================================" + platformInfo);
        // Only the three rk3588 variants read a PCB version; every other board prints an
        // SdkException stack trace and returns an empty string.
        switch (platformInfo){
            case "rk3588_s":
            case "rk3588_aibox":
            case "rk3588_s_ab":
                return tools.getPCBVersion();
        }
        try {
            throw new SdkException(Const.ERR_NOT_SUPPORT);
        } catch (SdkException e) {
            e.printStackTrace();
        }
        return "";
    }

    public int cpuSetScalingGovernor(String value) {
        // Accepts seven governor names. Any other name only prints an error and is still sent to
        // the native call, and a null value throws NullPointerException at the first equals.
        if (!value.equals("interactive") &&
                !value.equals("conservative") &&
                !value.equals("ondemand") &&
                !value.equals("userspace") &&
                !value.equals("powersave") &&
                !value.equals("performance") &&
                !value.equals("schedutil")) {
            try {
                throw new SdkException(Const.ERR_PARAMETER_ERROR);
            } catch (SdkException e) {
                e.printStackTrace();
            }
        }
        return Devices.native_cpu_setScalingGovernor(value);
    }

    public int cpuSetScalingMaxFreq(String value){
        String freqs;
        // The available frequencies are fetched again on every call, so the check follows whatever
        // the native layer reports at that moment. For a list of 300000 600000, a value of 600000
        // passes and 60000 does not.
        freqs = cpuGetScalingAvailableFrequencies();
        // The value must match a whole entry of the returned whitespace-separated frequency list.
        // A value not found only prints -1503 and is still passed to the native call.
        if (!Arrays.asList(freqs.trim().split("\\s+")).contains(value)) {
            try {
                throw new SdkException(Const.ERR_PARAMETER_ERROR);
            } catch (SdkException e) {
                e.printStackTrace();
            }
        }
        return Devices.native_cpu_setScalingMaxFreq(value);
    }

    public String cpuGetScalingAvailableFrequencies(){
        return Devices.native_cpu_getScalingAvailableFrequencies();
    }

}
