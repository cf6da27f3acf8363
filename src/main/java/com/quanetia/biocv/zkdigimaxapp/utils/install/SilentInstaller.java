/*
 * Installs an APK by running the package manager as root and turns the shell result into 1 for
 * success or -1 for failure.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.install;

import android.content.Context;

import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.edk.system.lib.utils.ZkShellUtils;

/**
 * description：静默安装APK（root下 pm install -r）<br>
 */
public class SilentInstaller {

    /**
     * @return 1成功（showShellInApk 以 1 为装好），-1失败
     */
    public int installSilent(Context context, String apkFilePath) {
        // The path is appended as is, so it must be a single shell word. The flag -r replaces an
        // installed app of the same package.
        ZkShellUtils.CommandResult result = ZkShellUtils.execCommand("pm install -r " + apkFilePath, true);
        ZkLogUtils.writeLog("DeviceLog", "installSilent ret:" + result.result + " " + result.successMsg + " " + result.errorMsg);
        // Success needs both a zero exit code and no "failure" text in the output, case ignored.
        if (result.result == 0 && !result.successMsg.toLowerCase().contains("failure")) {
            return 1;
        }
        return -1;
    }
}
