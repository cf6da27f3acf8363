/*
 * Appends timestamped lines to text files in a fixed folder on external storage, one file per name
 * passed in. One writeLog overload takes a String or Throwable, uses the name as given, clears the
 * file past 3 MB and stamps milliseconds. The other takes a String, adds ".txt" when missing,
 * clears past 5 MB and stamps seconds. Both hold the class lock while checking size and writing,
 * hand the finished line to methodBufferedWriter, and print failures instead of throwing them.
 */
package com.quanetia.edk.dms.service.utils;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ZkLogUtils {

    // file max size
    private static final long LOG_FILE_MAX_SIZE = 5 * 1024 * 1024;

    // file type
    private static final String LOG_FILE_TYPE = ".txt";

    // Sd card path
    private static final String SDCARD_PATH = Environment.getExternalStorageDirectory().toString();
    // File save path
    private static final String FILE_PATH = SDCARD_PATH + "/ZkDigiMaxAppLog/";// sdcard delete will lose

    /**
     * The name already ends in ".txt", so the String overload adds no second extension.
     */
    private static final String IOT_SERVICE_LOG = "IotService" + LOG_FILE_TYPE;

    /**
     * @param msg log file name
     * @param obj exception or others
     */
    public static void writeLog(String msg, Object obj) {
        // Both overloads lock the same class object, so in this process a size reset never runs
        // between another thread's check and write.
        synchronized (ZkLogUtils.class) {
            // In this overload the name is used verbatim; no extension is added.
            File outFile = new File(FILE_PATH + msg);
            try {
                if (!outFile.exists()) { // when file is not exit,create a new file
                    outFile.getParentFile().mkdirs();
                    outFile.createNewFile();
                }
                // 5 MB times 3/5 is 3,145,728 bytes; past that the file is deleted and recreated
                // empty, so all old content is lost rather than kept in a second file.
                if (outFile.length() > LOG_FILE_MAX_SIZE * 3 / 5) { // when this file size more than 3M ,reset this file
                    outFile.delete();
                    outFile.createNewFile();
                }
                Date time = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                String retTime = dateFormat.format(time);

                // Objects that are neither String nor Throwable, null included, produce a line
                // holding only the timestamp.
                String logMsg = "";
                if (obj instanceof String) {
                    logMsg = (String) obj;
                } else if (obj instanceof Throwable) {
                    logMsg = getCrashLog((Throwable) obj);
                }
                // Each entry becomes "time: ", the timestamp, a tab, the text, four spaces and
                // CRLF.
                logMsg = String.format("time: %s\t%s", retTime, logMsg) + "    \r\n";
                methodBufferedWriter(outFile, logMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prints the full trace, which already includes each cause. Returns "" if printing fails.
     */
    public static String getCrashLog(Throwable ex) {
        PrintWriter printWriter = null;
        try {
            StringBuffer crash = new StringBuffer();
            final Writer result = new StringWriter();
            printWriter = new PrintWriter(result);
            ex.printStackTrace(printWriter);
            crash.append(result.toString());
            return crash.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the return path and the exception path, so the writer is always closed
            // once created.
            if (printWriter != null) {
                printWriter.flush();
                printWriter.close();
            }
        }
        return "";
    }

    public static void writeIotServiceLog(String obj) {
        // Because obj is declared String, this call binds to the String overload, with its 5 MB
        // limit and second-precision time.
        writeLog(IOT_SERVICE_LOG, obj);
    }

    public static void writeLog(String msg, String str) {
        synchronized (ZkLogUtils.class) {
            // So "IotService" and "IotService.txt" both write to the same file.
            if (!msg.endsWith(LOG_FILE_TYPE)) {
                msg += LOG_FILE_TYPE;
            }
            File outFile = new File(FILE_PATH + msg);
            try {
                if (!outFile.exists()) {
                    outFile.getParentFile().mkdirs();
                    outFile.createNewFile();
                }
                // The limit here is the full 5,242,880 bytes, larger than in the Object overload.
                if (outFile.length() > LOG_FILE_MAX_SIZE) {// when this file size more than 5M ,reset this file
                    outFile.delete();
                    outFile.createNewFile();
                }
                Date time = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String retTime = dateFormat.format(time);
                String logMsg = String.format("time: %s\t%s", retTime, str) + "    \r\n";
                methodBufferedWriter(outFile, logMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the file in append mode for every entry, writes the line, and closes it again, so no
     * stream stays open between calls.
     */
    private static void methodBufferedWriter(File outFile, String msg) {
        BufferedWriter out = null;
        try {
            // The second FileOutputStream argument (true) appends; OutputStreamWriter without a
            // charset uses the platform default encoding.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile, true)));
            out.write(msg);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    // Closing flushes the buffered text; without it a short entry could stay in
                    // the buffer and never reach the file.
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
