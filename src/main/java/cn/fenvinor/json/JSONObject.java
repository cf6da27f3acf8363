package cn.fenvinor.json;

/**
 * The toolkit's JSON object, handing on to org.json.
 */
public class JSONObject {
    final org.json.JSONObject json;

    public JSONObject() {
        json = new org.json.JSONObject();
    }

    public JSONObject(String source) throws JSONException {
        try {
            json = new org.json.JSONObject(source);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e);
        }
    }

    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).json;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).array;
        }
        return value;
    }

    public JSONObject put(String name, Object value) throws JSONException {
        try {
            json.put(name, unwrap(value));
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String getString(String name) throws JSONException {
        try {
            return json.getString(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public int getInt(String name) throws JSONException {
        try {
            return json.getInt(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public boolean getBoolean(String name) throws JSONException {
        try {
            return json.getBoolean(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
