/*
 * Gson type adapter that writes an OTAPayloadBean as a fixed JSON shape: five top-level fields,
 * then a nested data object of state, code, percent, job_id and message. It also holds a
 * reflection helper that walks any object's declared fields and writes each as a name/value pair,
 * descending into nested objects. write uses explicit field names rather than the helper.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.quanetia.biocv.zkdigimaxapp.bean.OTAPayloadBean;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class GsonAdapter extends TypeAdapter<OTAPayloadBean> {

    @Override
    public OTAPayloadBean read(com.google.gson.stream.JsonReader in) throws IOException {
        return null;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, OTAPayloadBean value) throws IOException {
        // Every key is written by hand, so the JSON key order is fixed, and a field added to the
        // bean stays out of the output until it is added here.
        out.beginObject();
        out.name("data_type").value(value.data_type);
        out.name("data_id").value(value.data_id);
        out.name("priority").value(value.priority);
        out.name("timestamp").value(value.timestamp);
        out.name("version").value(value.version);
        // Opens the nested data object; value.data must be non-null, or the dereferences below
        // throw NullPointerException.
        out.name("data").beginObject();
        out.name("state").value(value.data.state);
        out.name("code").value(value.data.code);
        out.name("percent").value(value.data.percent);
        out.name("job_id").value(value.data.job_id);
        out.name("message").value(value.data.message);
        out.endObject();
        // Closes data first, then the outer object; begin and end calls must pair up in this order
        // for JsonWriter to accept the nesting.
        out.endObject();

    }

    /**
     * Recurses through declared fields. A non-null String, number, boolean or character is written
     * as a value, and any other object becomes a nested object named after the field. Null and
     * static fields are skipped. An exception
     * on one field is printed and the loop moves on.
     */
    public void setWrite(Field[] fields, JsonWriter out, Object value) {
        for (int i = 0; i < fields.length; i++) {
            Field type = fields[i];
            if (Modifier.isStatic(type.getModifiers())) {
                continue;
            }
            type.setAccessible(true);
            //此处还是反射嵌套
            try {
                Object o = type.get(value);
                if (o != null) {
                    // For example, a field int percent = 5 next to a field inner whose object
                    // holds String state = "ok" writes "percent":5,"inner":{"state":"ok"}.
                    if (o instanceof Number) {
                        out.name(type.getName()).value((Number) o);
                    } else if (o instanceof Boolean) {
                        out.name(type.getName()).value(((Boolean) o).booleanValue());
                    } else if (!(o instanceof String) && !(o instanceof Character)) {
                        out.name(type.getName()).beginObject();
                        setWrite(o.getClass().getDeclaredFields(), out, o);
                        out.endObject();

                    } else {
                        // Strings and Characters both go through toString, so a Character 'a' is
                        // written as the JSON string "a".
                        out.name(type.getName()).value(o.toString());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
