/*
 * Copies the device's logcat output, with timestamps, into one file on a background thread until
 * stopped. start launches a logcat process and a named reader thread that writes each line to the
 * file; stop destroys the process, which ends the reader's loop, then waits for the thread. Both
 * methods are synchronized and start calls stop first, so each instance runs at most one capture.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

/**
 * description：把logcat的输出写入文件，直到stop<br>
 */
public class LogCatcher {

    private Process mProcess;
    private Thread mThread;

    public synchronized void start(String path) {
        // Ends any earlier capture first; otherwise the old process and thread would be lost when
        // the fields are replaced.
        stop();
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            mProcess = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
            // Kept in a local so the thread keeps reading this process even after stop sets
            // mProcess to null.
            final Process process = mProcess;
            mThread = new Thread(() -> {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                     FileWriter writer = new FileWriter(file, false)) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        writer.write(line);
                        writer.write("\n");
                    }
                } catch (Exception e) {
                    // 进程被stop结束时读取中断
                }
            }, "LogCatcher");
            mThread.start();
        } catch (Exception e) {
            // If the process cannot start, the failure is only logged and no thread is started.
            ZkLogUtils.e("LogCatcher", e);
        }
    }

    public synchronized void stop() {
        if (mProcess != null) {
            mProcess.destroy();
            mProcess = null;
        }
        if (mThread != null) {
            try {
                mThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mThread = null;
        }
    }
}
