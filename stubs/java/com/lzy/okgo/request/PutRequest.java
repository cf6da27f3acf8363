// Stub: replacement for OkGo's PUT request (com.lzy.net:okgo, not served): sends raw bytes.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PutRequest<T> extends Request<T, PutRequest<T>> {
    private RequestBody requestBody = RequestBody.create(null, new byte[0]);

    public PutRequest(String url) {
        super(url);
    }

    public PutRequest<T> upBytes(byte[] bytes) {
        requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
        return this;
    }

    @Override
    protected String method() {
        return "PUT";
    }

    @Override
    protected RequestBody body() {
        return requestBody;
    }
}
