// Stub: replacement for OkGo's response model (com.lzy.net:okgo, not served): what a callback gets.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    public Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when no response came. */
    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
