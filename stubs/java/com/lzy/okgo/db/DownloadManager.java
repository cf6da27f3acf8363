// Stub: replacement for OkGo's download record store (com.lzy.net:okgo, not served): keeps each
// download task's Progress by tag in the app's preferences, so a task can be restored later.
package com.lzy.okgo.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Gson gson = new Gson();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return OkGo.getInstance().getContext().getSharedPreferences("okgo_download", Context.MODE_PRIVATE);
    }

    public synchronized Progress get(String tag) {
        String json = prefs().getString(tag, null);
        return json == null ? null : gson.fromJson(json, Progress.class);
    }

    public synchronized void replace(Progress progress) {
        prefs().edit().putString(progress.tag, gson.toJson(progress)).commit();
    }

    public synchronized void delete(String tag) {
        prefs().edit().remove(tag).commit();
    }
}
