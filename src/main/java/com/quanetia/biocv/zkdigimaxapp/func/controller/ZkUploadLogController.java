/*
 * Gathers diagnostics into one folder on external storage and zips it for upload.
 * createLogUploadPath must run first, because copyLogToUploadPath creates its db subfolder with a
 * single-level mkdir; zipUploadLogPath then takes the path that copyLogToUploadPath returns.
 * Filling the folder records five seconds of logcat and a system-info file into the app log
 * folder. It then copies that folder, ANR traces, the Java and native crash folders, the app's
 * databases and the feature store. Any source that does not exist is skipped without error.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.quanetia.biocv.zkdigimaxapp.utils.LogCatcher;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.zip.ZipUtil;
import com.quanetia.edk.system.lib.utils.ZkShellUtils;

import java.io.File;

public class ZkUploadLogController {
    private final static String UPLOAD_LOG_PATH = Environment.getExternalStorageDirectory().toString() + "/zkUploadLog";
    private final static String SDCARD_PATH = Environment.getExternalStorageDirectory().toString();
    /**
     * Copy log to UpLoadLog path
     */
    public String copyLogToUploadPath(Context context) {

        // Runs before the app log folder is copied, so the new logcat.log is included in the
        // upload; it blocks the caller for about five seconds.
        getLogcatFile();
        // Deleted and written again so the upload carries this device's current build details,
        // written into the app log folder for the same reason as the logcat file.
        File systemLog = new File(ZkLogUtils.FILE_PATH + "SystemVersion.log");
        if (systemLog.exists()) {
            systemLog.delete();
        }
        String strSysInfo = getSystemInfo();
        ZkFileUtils.writeContentToFile(ZkLogUtils.FILE_PATH + "SystemVersion.log", strSysInfo);

        String strUploadLogPath = UPLOAD_LOG_PATH;

        //APP log
        String strAppLogPath = strUploadLogPath + "/ZkDigiMaxAppLog";
        String strAppLog = ZkLogUtils.FILE_PATH;
        copyFolder(strAppLog, strAppLogPath);

        //anr
        String strAnrLogPath = strUploadLogPath + "/anr";
        // A system folder outside the app's storage; when the app cannot read it, copyFolder
        // copies it with its shell fallback.
        String strAnr = "/data/anr";
        copyFolder(strAnr, strAnrLogPath);

        //Crash: Java
        String strCrashLogPath = strUploadLogPath + "/crash";
        String strCrash = SDCARD_PATH + "/crash";
        copyFolder(strCrash, strCrashLogPath);

        //Crash: Native
        String strNativeCrashLogPath = strUploadLogPath + "/tombstones";
        String strNativeCrash = "/data/tombstones";
        copyFolder(strNativeCrash, strNativeCrashLogPath);

        String strDbLogPath = strUploadLogPath + "/db";
        File dblogFile = new File(strDbLogPath);
        // mkdir creates only the last level, so this succeeds only when UPLOAD_LOG_PATH already
        // exists, as createLogUploadPath leaves it.
        if (!dblogFile.exists()) {
            dblogFile.mkdir();
        }

        // The app's private database folder is the parent of its files folder plus /databases.
        String strCloudDb = context.getFilesDir().getParent() +  "/databases/ZK_CLOUD_MEDIA.DB";
        String strTargetCloudDbPath = strUploadLogPath + "/db/ZK_CLOUD_MEDIA.DB";
        copyFile(strCloudDb, strTargetCloudDbPath);

        // The -shm and -wal companions are copied too, since in SQLite write-ahead mode recent
        // changes can still sit in the -wal file rather than the main .DB; a missing one is simply
        // skipped.
        String strCloudDbSHM = context.getFilesDir().getParent() + "/databases/ZK_CLOUD_MEDIA.DB-shm";
        String strTargetCloudDbPathSHM = strUploadLogPath + "/db/ZK_CLOUD_MEDIA.DB-shm";
        copyFile(strCloudDbSHM, strTargetCloudDbPathSHM);

        String strCloudDbWAL = context.getFilesDir().getParent() + "/databases/ZK_CLOUD_MEDIA.DB-wal";
        String strTargetCloudDbPathWAL = strUploadLogPath + "/db/ZK_CLOUD_MEDIA.DB-wal";
        copyFile(strCloudDbWAL, strTargetCloudDbPathWAL);

        String strIotDb = context.getFilesDir().getParent() + "/databases/ZK_IOT.DB";
        String strTargetIotDb = strUploadLogPath + "/db/ZK_IOT.DB";
        copyFile(strIotDb, strTargetIotDb);

        String strImageStore = strUploadLogPath + "/zkbiofeatureex";
        String strSrcImageStore = SDCARD_PATH + "/zkbiofeatureex";
        copyFolder(strSrcImageStore, strImageStore);

        return strUploadLogPath;
    }

    /**
     * Builds one "label: value" line per Build field, with Chinese labels, and each line ends in a
     * newline; this text is what SystemVersion.log holds.
     */
    public String getSystemInfo() {
        StringBuilder sysInfo = new StringBuilder();

        // 1. 基础信息
        sysInfo.append("Android版本: ").append(Build.VERSION.RELEASE).append("\n");
        sysInfo.append("API级别: ").append(Build.VERSION.SDK_INT).append("\n");
        sysInfo.append("设备型号: ").append(Build.MODEL).append("\n");
        sysInfo.append("制造商: ").append(Build.MANUFACTURER).append("\n");

        // 2. 版本详细信息
        sysInfo.append("构建版本: ").append(Build.DISPLAY).append("\n");
        sysInfo.append("系统版本号: ").append(Build.VERSION.INCREMENTAL).append("\n");

        sysInfo.append("固件版本: ").append(Build.FINGERPRINT).append("\n");

        return sysInfo.toString();
    }

    /**
     * Get system log
     *
     * @return path of the logcat file
     */
    public String getLogcatFile() {
        String logFilePath = ZkLogUtils.FILE_PATH + "/logcat.log";
        LogCatcher logCatcher = new LogCatcher();
        // Records logcat for a fixed five seconds on the caller's thread; if the sleep is
        // interrupted, the capture stops early and the path is still returned.
        logCatcher.start(logFilePath);
        try {
            Thread.sleep(5 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logCatcher.stop();
        return logFilePath;
    }


    /**
     * Empties and removes any old upload folder, then recreates it; the result is mkdir's, so
     * false means the folder could not be made, for example because the deletion left it in place.
     */
    public boolean createLogUploadPath() {
        File file = new File(UPLOAD_LOG_PATH);
        if (file.exists()) {
            ZkFileUtils.deleteFiles(file);
            file.delete();
        }
        return file.mkdir();
    }


    /**
     * make zip of file or folder
     * @param strUploadLogPath folder to compress
     * @return result of the compression
     */
    public String zipUploadLogPath(String strUploadLogPath) {
        // The zip sits beside the folder, not inside it: .../zkUploadLog becomes
        // .../zkUploadLog_AppLog.zip, so the archive never compresses itself; an old zip is
        // removed first.
        String zipUploadPath = strUploadLogPath + "_AppLog.zip";
        File file = new File(zipUploadPath);
        if (file.exists()) {
            file.delete();
        }
        return ZipUtil.getInstance().compression(strUploadLogPath, zipUploadPath);
    }


    private void copyFolder(final String strSrcFile , final String strTargetFile){
        File srcFile = new File(strSrcFile);
        // A missing source is skipped with no report. A readable one is copied by ZkFileUtils;
        // otherwise a shell cp is run, and its result is not checked.
        if (srcFile.exists()) {
            //只需要文件存在，可读 就足够了
            if (srcFile.canRead()) {
                ZkFileUtils.copyFolder(strSrcFile, strTargetFile);
            } else {
                //root copy file
                String strCommand = "cp -r " + strSrcFile + " " + strTargetFile;
                ZkShellUtils.execCommand(strCommand, true);
            }
        }
    }

    /**
     * Same rule as copyFolder but for a single file, using plain cp in the fallback.
     */
    private void copyFile(final String strSrcFile , final String strTargetFile){
        File srcFile = new File(strSrcFile);
        if (srcFile.exists()) {
            if (srcFile.canRead()) {
                ZkFileUtils.copyFile(strSrcFile, strTargetFile);
            } else {
                //root copy file
                String strCommand = "cp " + strSrcFile + " " + strTargetFile;
                ZkShellUtils.execCommand(strCommand, true);
            }
        }
    }
}
