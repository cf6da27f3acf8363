package cn.fenvinor.json;

/**
 * The toolkit's JSON array, handing on to org.json.
 */
public class JSONArray {
    final org.json.JSONArray array = new org.json.JSONArray();

    public JSONArray put(Object value) {
        array.put(JSONObject.unwrap(value));
        return this;
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
