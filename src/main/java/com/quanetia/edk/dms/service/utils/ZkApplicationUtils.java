/*
 * Android helpers for checking the caller's thread and process. isMainProcess compares the
 * application package name with the name of the current process, which getCurrentProcessName finds
 * by looking up this process's pid among the running app processes reported by ActivityManager.
 * Both process methods throw NullPointerException at once for a null context.
 */
package com.quanetia.edk.dms.service.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import java.util.List;
import java.util.Objects;

public class ZkApplicationUtils {

    /**
     * 判断当前的线程是不是在主线程
     */
    public static boolean isMainThread() {
        // True only when the calling thread's Looper is the main Looper; a thread without a Looper
        // gets null and so returns false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 判断是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        Objects.requireNonNull(context, "execute isMainProcess, context is null!");
        String packageName = context.getApplicationContext().getPackageName();
        String processName = getCurrentProcessName(context);
        // The main process is the one whose name equals the package name; a secondary process is
        // typically named like "pkg:name" and so returns false.
        return packageName.equals(processName);
    }

    public static String getCurrentProcessName(Context context) {
        Objects.requireNonNull(context, "execute isMainProcess, context is null!");
        // 获取当前的进程号
        int pid = android.os.Process.myPid();
        // Stays empty if no entry has this pid, and then isMainProcess returns false.
        String processName = "";
        // 获取ActivityManager这个系统服务
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // 获取正在运行的进程的List
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        // The loop does not stop at the first match, so if several entries share the pid, the last
        // one's name is returned.
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.pid == pid) {
                // 如果该进程的id和当前进程id一样
                processName = info.processName;
            }
        }
        return processName;
    }




}
