package cn.fenvinor.json;

/**
 * The toolkit's checked JSON error (its JSON classes hand on to org.json).
 */
public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
