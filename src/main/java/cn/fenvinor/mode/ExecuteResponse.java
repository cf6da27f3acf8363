package cn.fenvinor.mode;

/**
 * The toolbox service's answer to a remote call: code (0 = done), data and error.
 */
public class ExecuteResponse {
    private int code;
    private String data;
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
