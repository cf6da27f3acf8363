// Stub: replacement for OkServer's download manager (com.lzy.net:okserver, not served): the target
// folder, the tasks by tag and the threads that run them.
package com.lzy.okserver;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private String folder;

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task for this tag: the one held, else a new one that takes up a saved record. */
    public static DownloadTask request(String tag, Request<File, ?> request) {
        synchronized (INSTANCE.taskMap) {
            DownloadTask task = INSTANCE.taskMap.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                INSTANCE.taskMap.put(tag, task);
            }
            return task;
        }
    }

    /** A task that goes on from a saved record. */
    public static DownloadTask restore(Progress progress) {
        synchronized (INSTANCE.taskMap) {
            DownloadTask task = INSTANCE.taskMap.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                INSTANCE.taskMap.put(progress.tag, task);
            }
            return task;
        }
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public String getFolder() {
        return folder;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void removeTask(String tag) {
        DownloadTask task;
        synchronized (taskMap) {
            task = taskMap.get(tag);
        }
        if (task != null) {
            task.remove();
        }
    }

    public void removeAll(boolean isDeleteFile) {
        ArrayList<DownloadTask> tasks;
        synchronized (taskMap) {
            tasks = new ArrayList<>(taskMap.values());
        }
        for (DownloadTask task : tasks) {
            task.remove(isDeleteFile);
        }
    }

    /** Called by a task that was removed. */
    public void forget(DownloadTask task) {
        synchronized (taskMap) {
            if (taskMap.get(task.progress.tag) == task) {
                taskMap.remove(task.progress.tag);
            }
        }
    }
}
