// Stub: replacement for OkServer's download task (com.lzy.net:okserver, not served): fetches one
// URL into OkDownload's folder through okhttp3, going on from a saved part with a Range request,
// keeps its Progress record up to date, and reports to its listeners on the main looper.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.ResponseBody;

public class DownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long PROGRESS_INTERVAL_NANOS = 200_000_000L;

    public Progress progress;
    private final Request<File, ?> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;
    private volatile int runId;
    private volatile boolean running;

    public DownloadTask(String tag, Request<File, ?> request) {
        Progress saved = DownloadManager.getInstance().get(tag);
        if (saved == null) {
            saved = new Progress();
            saved.tag = tag;
            saved.folder = OkDownload.getInstance().getFolder();
        }
        saved.url = request.getUrl();
        this.progress = saved;
        this.request = request;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
        this.request = OkGo.<File>get(progress.url);
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        progress.filePath = new File(progress.folder, fileName).getPath();
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    /** Starts the download; a finished task whose file is whole reports onFinish again. */
    public synchronized void start() {
        if (running) {
            return;
        }
        // Unlike OkServer's own task, which throws unless save() has stored the record first and
        // whose start() on a running task only logs a warning, this stub starts without a stored
        // record and returns quietly while it runs.
        int id = runId;
        File file = progress.filePath == null ? null : new File(progress.filePath);
        // A finished record whose file is missing or of the wrong size makes OkServer's task
        // report onError; here the check fails and the file is downloaded again, and an unknown
        // total size (below zero) is accepted as whole.
        if (progress.status == Progress.FINISH && file != null && file.exists()
                && (progress.totalSize < 0 || file.length() == progress.totalSize)) {
            Progress snapshot = progress.copy();
            post(id, l -> l.onFinish(file, snapshot));
            return;
        }
        running = true;
        progress.status = Progress.WAITING;
        save();
        Progress snapshot = progress.copy();
        post(id, l -> l.onStart(snapshot));
        OkDownload.getInstance().getExecutor().execute(() -> download(id));
    }

    /** Drops what was fetched and downloads from the start. */
    public void restart() {
        synchronized (this) {
            stop();
            if (progress.filePath != null) {
                new File(progress.filePath).delete();
            }
            progress.currentSize = 0;
            progress.totalSize = -1;
            progress.fraction = 0;
            progress.status = Progress.NONE;
            save();
        }
        start();
    }

    public void remove() {
        remove(false);
    }

    public void remove(boolean isDeleteFile) {
        synchronized (this) {
            stop();
            DownloadManager.getInstance().delete(progress.tag);
            OkDownload.getInstance().forget(this);
            if (isDeleteFile && progress.filePath != null) {
                new File(progress.filePath).delete();
            }
        }
        Progress snapshot = progress.copy();
        List<DownloadListener> removed = listeners();
        synchronized (listeners) {
            listeners.clear();
        }
        MAIN.post(() -> {
            for (DownloadListener l : removed) {
                l.onRemove(snapshot);
            }
        });
    }

    private void stop() {
        runId++;
        running = false;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void download(int id) {
        Progress p = progress;
        File file = new File(p.filePath);
        long start = p.currentSize > 0 && file.exists() && file.length() == p.currentSize ? p.currentSize : 0;
        okhttp3.Request.Builder builder = request.generateRequest(null).newBuilder();
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        Call c = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        synchronized (this) {
            if (id != runId) {
                return;
            }
            call = c;
        }
        try (okhttp3.Response response = c.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            boolean append = start > 0 && response.code() == 206;
            ResponseBody body = response.body();
            long length = body.contentLength();
            p.currentSize = append ? start : 0;
            p.totalSize = length < 0 ? -1 : p.currentSize + length;
            p.status = Progress.LOADING;
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long lastPost = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    p.currentSize += n;
                    p.fraction = p.totalSize > 0 ? (float) p.currentSize / p.totalSize : 0;
                    long now = System.nanoTime();
                    if (now - lastPost >= PROGRESS_INTERVAL_NANOS) {
                        lastPost = now;
                        progressed(id);
                    }
                }
            }
            synchronized (this) {
                if (id != runId) {
                    return;
                }
                p.totalSize = p.currentSize;
                p.fraction = 1f;
                p.status = Progress.FINISH;
                running = false;
                save();
            }
            progressed(id);
            Progress snapshot = p.copy();
            post(id, l -> l.onFinish(file, snapshot));
        } catch (Exception e) {
            synchronized (this) {
                if (id != runId) {
                    return;
                }
                // A cancelled call (OkGo.cancelAll) pauses the task; it is no download error.
                p.status = c.isCanceled() ? Progress.PAUSE : Progress.ERROR;
                running = false;
                save();
            }
            if (c.isCanceled()) {
                return;
            }
            e.printStackTrace();
            Progress snapshot = p.copy();
            post(id, l -> l.onError(snapshot));
        }
    }

    private void progressed(int id) {
        synchronized (this) {
            if (id == runId) {
                save();
            }
        }
        Progress snapshot = progress.copy();
        post(id, l -> l.onProgress(snapshot));
    }

    private List<DownloadListener> listeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }

    private void post(int id, Consumer<DownloadListener> event) {
        MAIN.post(() -> {
            if (id != runId) {
                return;
            }
            for (DownloadListener l : listeners()) {
                event.accept(l);
            }
        });
    }
}
