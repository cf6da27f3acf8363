// Stub: replacement for OkGo's FileCallback (com.lzy.net:okgo, not served): writes the body to a
// file named after the URL's last path segment, in the app's external "download" folder.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File folder = OkGo.getInstance().getContext().getExternalFilesDir("download");
        folder.mkdirs();
        List<String> segments = response.request().url().pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        File file = new File(folder, name.isEmpty() ? "download" : name);
        ResponseBody body = response.body();
        try (OutputStream out = new FileOutputStream(file)) {
            if (body != null) {
                InputStream in = body.byteStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }
}
