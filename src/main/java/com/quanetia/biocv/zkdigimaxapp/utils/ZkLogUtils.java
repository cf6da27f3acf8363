/*
 * Static logger that sends each message to Android's console and appends it to device.log under
 * FILE_PATH, with each output switched by a static flag. All e/d/i/v/w overloads pass through
 * print. print adds the caller's source file and line, taken from the stack, then writes to Logcat
 * if mIsShowLog is set and to device.log through writeLog if mIsWriteLog is set. initLog loads
 * both flags from SPUtils, and ZKLogReceiver changes and stores them at runtime from broadcasts.
 * Both file-writing paths hold the class lock around the whole write, so records from different
 * threads are not mixed within one line.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @ Description：日志工具类
 */
public class ZkLogUtils {

    private static final String TAG = "Logger";

    /**
     * Level codes are used only as case labels in print. They are not ordered by severity, and no
     * threshold compares them.
     */
    private static final int LEVEL_INFO = 0;
    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_ERROR = 3;
    private static final int LEVEL_WARN = 4;

    /**
     * Read once at class load, so FILE_PATH keeps the storage root seen at that moment.
     */
    private static final String SDCARD_PATH = Environment.getExternalStorageDirectory().toString();
    public static final String FILE_PATH = SDCARD_PATH + "/ZkDigiMaxAppLog/";

    //设备日志文件
    private static final String DEVICE_LOG = "device.log";

    //是否输出日志及写入日志
    private static boolean mIsShowLog = true;
    private static boolean mIsWriteLog = true;

    /**
     * Call this at startup before relying on the flags. With nothing stored, IsShowLog reads as 0
     * and IsWriteLog as 1, so console output turns off and file output stays on, unlike the
     * true/true field defaults.
     */
    public static void initLog() {
        synchronized (ZkLogUtils.class) {
            mIsShowLog = isShowLog();
            mIsWriteLog = isWriteLog();
        }
    }

    // Log error
    public static void e(String logMsg) {
        // The single-argument overloads all use the shared Logger tag.
        print(LEVEL_ERROR, TAG, logMsg);
    }

    // Log error
    public static void e(String classLabel, Throwable throwable) {
        // Only the throwable's message is logged, not its stack. A null message shows as the text
        // null.
        print(LEVEL_ERROR, classLabel, throwable.getMessage());
    }

    public static void e(String classLabel, String logMsg) {
        print(LEVEL_ERROR, classLabel, logMsg);
    }

    public static void e(String classLabel, String format, Object... params) {
        // String.format throws IllegalFormatException when format and params disagree, before
        // anything is logged.
        print(LEVEL_ERROR, classLabel, String.format(format, params));
    }

    // Log debug
    public static void d(String logMsg) {
        print(LEVEL_DEBUG, TAG, logMsg);
    }

    public static void d(String classLabel, String logMsg) {
        print(LEVEL_DEBUG, classLabel, logMsg);
    }

    public static void d(String classLabel, String format, Object... params) {
        print(LEVEL_DEBUG, classLabel, String.format(format, params));
    }

    // Log Info
    public static void i(String logMsg) {
        print(LEVEL_INFO, TAG, logMsg);
    }

    public static void i(String classLabel, String logMsg) {
        print(LEVEL_INFO, classLabel, logMsg);
    }

    public static void i(String classLabel, String format, Object... params) {
        print(LEVEL_INFO, classLabel, String.format(format, params));
    }

    // Log Verbose
    public static void v(String logMsg) {
        print(LEVEL_VERBOSE, TAG, logMsg);
    }

    public static void v(String classLabel, String logMsg) {
        print(LEVEL_VERBOSE, classLabel, logMsg);
    }

    public static void v(String classLabel, String format, Object... params) {
        print(LEVEL_VERBOSE, classLabel, String.format(format, params));
    }

    // Log Warn
    public static void w(String logMsg) {
        print(LEVEL_WARN, TAG, logMsg);
    }

    public static void w(String classLabel, String logMsg) {
        print(LEVEL_WARN, classLabel, logMsg);
    }

    public static void w(String classLabel, String format, Object... params) {
        print(LEVEL_WARN, classLabel, String.format(format, params));
    }

    /**
     * mIsShowLog gates the console line and mIsWriteLog gates the device.log line, for every level.
     */
    private static void print(int level, String tag, String msg) {
        if (mIsShowLog) switch (level) {
            case LEVEL_ERROR:
                Log.e(formatTag(tag), formatValue(msg));
                break;
            case LEVEL_DEBUG:
                Log.d(formatTag(tag), formatValue(msg));
                break;
            case LEVEL_INFO:
                Log.i(formatTag(tag), formatValue(msg));
                break;
            case LEVEL_VERBOSE:
                Log.v(formatTag(tag), formatValue(msg));
                break;
            case LEVEL_WARN:
                Log.w(formatTag(tag), formatValue(msg));
                break;
        }
        // Both this call and the console branch reach getLineNum through formatValue at the same
        // depth, so both show the same location. The file line reads as "tag: msg.(File.java:N)".
        if (mIsWriteLog) writeDeviceLog(formatTag(tag) + ": " + formatValue(msg));
    }

    private static String formatTag(String tag) {
        return tag;
    }

    private static String formatValue(String value) {
        return value + getLineNum();
    }

    private static String getSimpleClassName() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String className = stackTraceElements[6].getClassName();
        return className.substring(className.lastIndexOf(".") + 1);
    }

    private static String getMethodName() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        return stackTraceElements[6].getMethodName();
    }

    /**
     * Index 6 is a fixed depth that relies on the exact chain of calls from the public wrapper
     * through print and formatValue to here. Adding or removing a layer in that chain shifts which
     * frame is reported.
     */
    private static String getLineNum() {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[6];
        return ".(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
    }

    /**
     * 保存到本地文件
     *
     * @param mContent 文件内容
     */
    public static void writeDeviceLog(String mContent) {
        // Passes true, so this method never skips the write itself. On the print path, mIsWriteLog
        // is the only gate.
        writeLog(true, DEVICE_LOG, mContent);
    }

    /**
     * Appends one timestamped record to FILE_PATH plus fileName. A String is written as is, a
     * Throwable as its full stack trace, and any other object as empty content. Errors are printed
     * and swallowed, so a failed write does not throw to the caller.
     */
    public static void writeLog(boolean flag, String fileName, Object pObj) {
        // Reentrant: print may already hold this lock when reached from writeLog(String, String),
        // and a Java monitor lets the same thread enter again.
        synchronized (ZkLogUtils.class) {
            if (!flag) return;

            File file = new File(FILE_PATH + fileName);
            try {
                // Parent folders are created first, since createNewFile fails without them.
                if (!file.exists()) {
                    File dir = new File(file.getParent());
                    dir.mkdirs();
                    file.createNewFile();
                }

                //删除过大的日志
                if (file.length() > 10 * 1024 * 1024) {  //10M
                    // Once the file passes 10485760 bytes it is recreated empty rather than
                    // rotated, so earlier records are dropped.
                    file.delete();
                    file.createNewFile();
                }

                Date now = new Date();
                //时间格式化输出
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                //1、获取当前时间
                String strTime = sdf.format(now);
                String content = "";
                if (pObj instanceof String) {
                    content = (String) pObj;
                } else if (pObj instanceof Throwable) {
                    content = getCrashLog((Throwable) pObj);
                }
                // Fields are tab-separated: time with milliseconds, then the
                // ZkConfigUtils.getDiffTime value, then the content.
                content = String.format("time: %s\tdiffTime: %s\t%s", strTime, ZkConfigUtils.getDiffTime(), content);
                // Every record ends with four spaces and CRLF.
                methodBufferedWriter(file, content + "    \r\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * printStackTrace already includes the "Caused by" sections. Returns "" if anything fails.
     */
    public static String getCrashLog(Throwable ex) {
        StringBuffer stringBuffer = new StringBuffer();

        PrintWriter printWriter = null;
        try {
            StringWriter stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            // Printing into a StringWriter keeps the trace in memory instead of sending it to
            // stderr.
            ex.printStackTrace(printWriter);
            stringBuffer.append(stringWriter.toString());
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (printWriter != null) {
                printWriter.flush();
                printWriter.close();
            }
        }
        return "";
    }


    /**
     * Writes to a separate .txt file named by fileName and stamps time to the second only. Returns
     * early when mIsWriteLog is off, although the print call below may already have run by then.
     */
    public static void writeLog(String fileName,String mContent) {
        synchronized (ZkLogUtils.class){


        // The message also goes through print, so it additionally lands in device.log,
        // tagged with the file name.
        if (mIsShowLog) {
            print(LEVEL_DEBUG, fileName, mContent);
        }

        if (!mIsWriteLog) return;

        // "scan" becomes "scan.txt", and "scan.txt" is left unchanged.
        if (!fileName.endsWith(".txt")) fileName += ".txt";

        File file = new File(FILE_PATH + fileName);
        try {
            if (!file.exists()) {
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }

            //删除过大的日志
            if (file.length() > 10 * 1024 * 1024) {  //10M
                file.delete();
                file.createNewFile();
            }

            Date now = new Date();
            //时间格式化输出
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //1、获取当前时间
            String strTime = sdf.format(now);

            mContent = String.format("time: %s\tdiffTime: %s\t%s", strTime, ZkConfigUtils.getDiffTime(), mContent);
            methodBufferedWriter(file, mContent + "    \r\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    }



    /**
     * Opens the file in append mode with the platform default charset. Closing in finally also
     * flushes the buffer, so each call is one open, write and close.
     */
    private static void methodBufferedWriter(File file, String conent) {
            BufferedWriter out = null;
            try {
                out = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(file, true)));
                out.write(conent);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }



    //动态开启或关闭是否输出日志的广播
    public static class ZKLogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action is tested on its own. An unknown action changes nothing but still logs
            // the current flags.
            if (intent == null) return;

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;

            if (ACTION_LOG_PRINT_OPEN.equals(action)) {
                setIsShowLog(true);
            }

            if (ACTION_LOG_PRINT_CLOSE.equals(action)) {
                setIsShowLog(false);
            }

            if (ACTION_LOG_WRITE_OPEN.equals(action)) {
                setIsWriteLog(true);
            }

            if (ACTION_LOG_WRITE_CLOSE.equals(action)) {
                setIsWriteLog(false);
            }

            Log.d(TAG, "isShowLog:" + mIsShowLog + ", isWriteLog:" + mIsWriteLog);
        }
    }

    //开启控制台打印日志
    public static final String ACTION_LOG_PRINT_OPEN = "com.quanetia.android.ACTION_LOG_PRINT_OPEN";
    //关闭控制台打印日志
    public static final String ACTION_LOG_PRINT_CLOSE = "com.quanetia.android.ACTION_LOG_PRINT_CLOSE";
    //开启保存日志文件
    public static final String ACTION_LOG_WRITE_OPEN = "com.quanetia.android.ACTION_LOG_WRITE_OPEN";
    //关闭保存日志文件
    public static final String ACTION_LOG_WRITE_CLOSE = "com.quanetia.android.ACTION_LOG_WRITE_CLOSE";

    /**
     * Updates the live flag and stores it as 1 or 0 under the key initLog reads, so the choice
     * survives a restart.
     */
    private static void setIsShowLog(boolean isShow) {
        mIsShowLog = isShow;
        SPUtils.getInstance().put("IsShowLog", isShow ? 1 : 0);
    }

    private static void setIsWriteLog(boolean isWrite) {
        mIsWriteLog = isWrite;
        SPUtils.getInstance().put("IsWriteLog", isWrite ? 1 : 0);
    }

    /**
     * A missing key reads as 0, so console output is off by default.
     */
    private static boolean isShowLog() {
        return SPUtils.getInstance().getInt("IsShowLog", 0) == 1;
    }

    private static boolean isWriteLog() {
        // A missing key reads as 1, so file output is on by default.
        return SPUtils.getInstance().getInt("IsWriteLog", 1) == 1;
    }
}
