/*
 * Keeps a separate map of string pairs for tracing on each thread. bind adds or replaces a key,
 * getAll returns a copy, and clear empties the current thread's map but keeps the map itself.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * description：埋点上下文，绑定在当前线程上，由埋点切面读取并清除<br>
 */
public class TraceLocalBinder {

    private static final ThreadLocal<Map<String, String>> CONTEXT = new ThreadLocal<Map<String, String>>() {
        @Override
        protected Map<String, String> initialValue() {
            return new HashMap<>();
        }
    };

    public static void bind(String key, String value) {
        CONTEXT.get().put(key, value);
    }

    public static Map<String, String> getAll() {
        return new HashMap<>(CONTEXT.get());
    }

    public static void clear() {
        CONTEXT.get().clear();
    }
}
