// Stub: replacement for OkGo's callback base (com.lzy.net:okgo, not served). A request turns the
// okhttp3 answer into T on okhttp's thread; onSuccess, onError and uploadProgress then run on the
// main looper. Every HTTP answer goes to onSuccess (callers read code()); onError gets failures
// with no answer, or an answer that could not be read.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) {
            e.printStackTrace();
        }
    }

    public void uploadProgress(Progress progress) {
    }
}
