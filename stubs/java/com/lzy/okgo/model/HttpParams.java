// Stub: replacement for OkGo's HttpParams (com.lzy.net:okgo, not served); the callers use its media type.
package com.lzy.okgo.model;

import okhttp3.MediaType;

public class HttpParams {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
}
