// Stub: replacement for OkGo's request builder (com.lzy.net:okgo, not served): URL, query
// parameters, headers and a tag, handed to okhttp3 for the real call.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    private Object tag;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.add(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    protected abstract String method();

    protected abstract RequestBody body();

    /** The okhttp3 request; with a callback, the body reports its upload progress to it. */
    public okhttp3.Request generateRequest(AbsCallback<T> callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        RequestBody body = body();
        if (body != null && callback != null) {
            body = new ProgressRequestBody<>(body, callback);
        }
        return new okhttp3.Request.Builder()
                .url(urlBuilder.build())
                .headers(headers.build())
                .method(method(), body)
                .tag(tag)
                .build();
    }

    public void execute(AbsCallback<T> callback) {
        Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(callback));
        } catch (Exception e) {
            MAIN.post(() -> callback.onError(new Response<>(null, -1, e.getMessage(), e)));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    MAIN.post(() -> callback.onError(new Response<>(null, -1, e.getMessage(), e)));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                int code = raw.code();
                String message = raw.message();
                try {
                    T body = callback.convertResponse(raw);
                    if (!call.isCanceled()) {
                        // Unlike OkGo, which sends a 404 or 5xx answer to onError, this stub
                        // passes every answer whose body converts to onSuccess, so callers must
                        // check code() themselves.
                        MAIN.post(() -> callback.onSuccess(new Response<>(body, code, message, null)));
                    }
                } catch (Throwable e) {
                    if (!call.isCanceled()) {
                        MAIN.post(() -> callback.onError(new Response<>(null, code, message, e)));
                    }
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static final class ProgressRequestBody<T> extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallback<T> callback;

        ProgressRequestBody(RequestBody delegate, AbsCallback<T> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    Progress progress = new Progress();
                    progress.currentSize = written;
                    progress.totalSize = total;
                    progress.fraction = total > 0 ? (float) written / total : 0;
                    progress.status = written == total ? Progress.FINISH : Progress.LOADING;
                    MAIN.post(() -> callback.uploadProgress(progress));
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
