package com.quanetia.edk.dms.service.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Gson helpers for the IoT payloads.
 */
public class ZkGsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Returns null for null or empty json. Malformed json throws JsonSyntaxException.
     */
    public static <T> T gsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * Returns the JSON text of the value under key in a JSON object, or null when the key is
     * absent or json is not an object.
     */
    public static String getStringValue(String key, String json) {
        JsonElement element = JsonParser.parseString(json);
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject jsonObject = element.getAsJsonObject();
        JsonElement value = jsonObject.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static String toString(Object object) {
        return GSON.toJson(object);
    }
}
