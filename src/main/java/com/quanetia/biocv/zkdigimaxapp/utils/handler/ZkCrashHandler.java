/*
 * Installs a process-wide handler for uncaught exceptions. The handler writes the stack trace and
 * thread name to a timestamped file in CRASH_PATH and then asks ApkUtils to restart the app.
 * Nothing is handled until init is called once, usually early in app start-up.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.handler;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.zkdigimaxapp.utils.ApkUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description：未捕获异常处理：把崩溃信息写入 /sdcard/crash 后重启APP<br>
 */
public class ZkCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 崩溃日志目录，日志上传时收集
     */
    public static final String CRASH_PATH = Environment.getExternalStorageDirectory().toString() + "/crash/";

    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static final ZkCrashHandler INSTANCE = new ZkCrashHandler();

    public static ZkCrashHandler getInstance() {
        return INSTANCE;
    }

    private ZkCrashHandler() {
    }

    public void init() {
        // This replaces the default handler for every thread that has none of its own.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String crashLog = ZkLogUtils.getCrashLog(ex);
        // The file is named crash_yyyy-MM-dd_HH-mm-ss.log. Two crashes in the same second share a
        // name, and the later one overwrites the earlier.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
        File dir = new File(CRASH_PATH);
        // If the directory cannot be made, the FileWriter below throws, the failure is printed,
        // and the restart still happens.
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "crash_" + time + ".log"))) {
            writer.write("thread: " + thread.getName() + "\n" + crashLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The restart runs whether or not the log was written.
        ApkUtils.restartApp("crash: " + ex, Utils.getApp());
    }
}
