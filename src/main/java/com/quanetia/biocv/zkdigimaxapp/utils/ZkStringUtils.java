/*
 * Two helpers. deepCopy clones an object graph by writing it to memory with Java serialization and
 * reading it back. isJsonValid reports whether a string parses as a JSON object or a JSON array.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ZkStringUtils {

    /**
     * 深拷贝（对象及其成员须可序列化），失败返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T src) {
        if (src == null) {
            return null;
        }
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            // This writes src and every object it references, so any member that is not
            // Serializable throws here and the method returns null.
            out.writeObject(src);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            // Reading builds new instances, so the copy shares no objects with src, and transient
            // fields come back with default values.
            T copy = (T) in.readObject();
            in.close();
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否为JSON对象或JSON数组
     */
    public static boolean isJsonValid(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        // An object is tried first and then an array. "[1,2]" passes on the second try, while "42"
        // or "abc" fails both tries and gives false.
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            try {
                new JSONArray(json);
            } catch (JSONException e1) {
                return false;
            }
        }
        return true;
    }
}
