/*
 * Wrapper over one private SharedPreferences file that stores, reads, removes and clears values by
 * key. It picks the typed getter or setter from the runtime class of the value or default passed
 * in. Only String, Integer, Float, Long and Boolean are handled.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;

public class ZkSPUtils {

    public static final String SHARED_PREFERENCES = "cms_share_date";

    /**
     * 存储
     */
    public static void setParam(String key, Object object) {
        // object must not be null, since its class is read. A type outside the five cases leaves
        // the editor empty, and apply commits nothing.
        String simpleName = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = ZkCloudMediaApp.getContext().getApplicationContext().getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        switch (simpleName) {
            case "String":
                editor.putString(key, (String) object);
                break;
            case "Integer":
                editor.putInt(key, (Integer) object);
                break;
            case "Float":
                editor.putFloat(key, (Float) object);
                break;
            case "Long":
                editor.putLong(key, (Long) object);
                break;
            case "Boolean":
                editor.putBoolean(key, (Boolean) object);
                break;
        }
        // apply updates memory at once and writes to disk in the background, so write errors do
        // not reach the caller.
        editor.apply();
    }

    /**
     * 获取保存的数据
     */
    public static Object getParam(String key, Object object) {
        // The default's class chooses the getter, so it must match the stored type.
        // SharedPreferences throws ClassCastException on a mismatch, for example reading a stored
        // String with an Integer default.
        String simpleName = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = ZkCloudMediaApp.getContext().getApplicationContext().getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        switch (simpleName) {
            case "String": {
                return sharedPreferences.getString(key, (String) object);
            }
            case "Integer": {
                return sharedPreferences.getInt(key, (Integer) object);
            }
            case "Float": {
                return sharedPreferences.getFloat(key, (Float) object);
            }
            case "Long": {
                return sharedPreferences.getLong(key, (Long) object);
            }
            case "Boolean": {
                return sharedPreferences.getBoolean(key, (Boolean) object);
            }
        }
        // Reached only for unsupported default types.
        return null;
    }

    /**
     * 移除数据
     */
    public static void remove(String key) {
        SharedPreferences sharedPreferences = ZkCloudMediaApp.getContext().getApplicationContext().getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 清空所有数据
     */
    public static void clear() {
        // Empties only this preferences file, not other preference files.
        SharedPreferences sharedPreferences = ZkCloudMediaApp.getContext().getApplicationContext().getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
