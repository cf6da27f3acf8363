/*
 * Supports in-app updates. It checks a downloaded APK, handles the unknown-sources install
 * permission, and decides whether a remote version is newer. It then installs either through the
 * system installer intent or silently through the device command wrapper. restartApp starts
 * KillSelfService with the package name and a delay, then ends the current process.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.quanetia.biocv.zkdigimaxapp.func.dev.DevCmdWrapper;
import com.quanetia.biocv.zkdigimaxapp.func.ui.view.KillSelfService;

import java.io.File;

public class ApkUtils {
    /**
     * Check apk valid
     * <p>
     * @param context context
     * @param apkPath file path
     */
    public static boolean isApkValid(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageArchiveInfo returns null when the file cannot be parsed as a package. Both
            // that case and any exception yield false.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Check has install permission
     *
     * @param context context
     * @return result
     */
    public static boolean hasInstallPermission(final Context context) {

        // From API 26, each app needs its own permission to install packages. Below that level
        // this method always reports true.
        if (Build.VERSION.SDK_INT >= 26) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    /**
     * Request install permission
     *
     * @param activity    activity
     * @param requestCode code
     */
    public static void requestInstallPermission(final Activity activity, final int requestCode) {
        String action;
        Uri data = Uri.parse("package:" + activity.getPackageName());
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26) {
            // This action string is the one behind Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES. The
            // package: URI opens this app's entry, and the outcome returns through
            // onActivityResult with requestCode.
            action = "android.settings.MANAGE_UNKNOWN_APP_SOURCES";
            intent = new Intent(action, data);
        } else {
            action = Settings.ACTION_SECURITY_SETTINGS;
            intent = new Intent(action, data);
        }

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Check upgrade suggest
     *
     * @param currentVersion local version
     * @param newVersion new version
     * @return result
     */
    public static boolean updateApp(String currentVersion, String newVersion) {
        // Returns true only when newVersion is strictly greater. For example, "1.2" against
        // "v1.2.1" pads to "1.2.0", and 1 > 0 gives true. Equal versions give false, and a
        // non-numeric part raises NumberFormatException, which is caught and gives false.
        String currVer = currentVersion;
        String newVer = checkNewVersionFormat(newVersion);

        String[] currentVerArr;
        String[] newVerArr;
        // "[.]" matches a literal dot, because split takes a regex and a bare "." would match
        // every character.
        currentVerArr = currVer.split("[.]");
        newVerArr = newVer.split("[.]");

        // Pad the local version with ".0" up to the length of the new version
        if (currentVerArr.length < newVerArr.length) {
            int newVerSize = newVerArr.length - currentVerArr.length;
            StringBuilder currVerBuf = new StringBuilder(currVer);
            for (int n = 0; n < newVerSize; n++) {
                currVerBuf.append(".0");
            }
            currVer = currVerBuf.toString();
            currentVerArr = currVer.split("[.]");
        }
        try {
            // Only as many parts as the new version has are compared. So "1.2.1" against "1.2"
            // finds every part equal and returns false.
            for (int j = 0; j < newVerArr.length; j++) {
                int newPart = Integer.parseInt(newVerArr[j]);
                int currentPart = Integer.parseInt(currentVerArr[j]);
                if (newPart > currentPart) {
                    return true;
                }
                if (newPart < currentPart) {
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }



    /**
     * Strips one leading "v" or "V". For example, "v2.0" becomes "2.0", while "2.0" is returned
     * unchanged.
     */
    private static String checkNewVersionFormat(String newVersion) {
        boolean isValid = !newVersion.startsWith("v") && !newVersion.startsWith("V");
        // the version number is like vxx...xxx
        if (isValid) {
            return newVersion;
        }
        return newVersion.substring(1);
    }

    /**
     * Install apk
     *
     * @param context      context
     * @param apkFilePath apk file path
     */
    public static void installApk(Context context, String apkFilePath) {
        // If the file does not exist, nothing happens and no error is raised.
        File installFile = new File(apkFilePath);
        if (installFile.exists()) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                String authority = context.getPackageName() + ".fileProvider";
                uri = FileProvider.getUriForFile(context, authority, installFile);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.grantUriPermission(context.getPackageName(), uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                installIntent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(installFile);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            context.startActivity(installIntent);
        }
    }

    /**
     * Returns -1 for a missing file, otherwise the result of installSilent.
     */
    public static int installShellApk(Context context, String apkFilePath) {
        File file = new File(apkFilePath);
        if (file.exists()) {
            return DevCmdWrapper.getInstance().getDevCmd().installSilent(context, apkFilePath);

        } else {
            return -1;
        }
    }

    /**
     * Logs the reason and starts KillSelfService with the package name and a 1000 ms delay as
     * extras, then kills its own process straight away, so any restart depends on that service.
     */
    public static void restartApp(String reason, Context context){

        ZkLogUtils.writeLog("DeviceLog", reason);
        Intent cwjManagerService = new Intent(context, KillSelfService.class);
        cwjManagerService.putExtra("PackageName", context.getPackageName());
        cwjManagerService.putExtra("Delayed", 1000L);
        context.startService(cwjManagerService);

        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
