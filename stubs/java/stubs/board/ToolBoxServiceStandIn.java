package stubs.board;

import cn.fenvinor.toolbox.IToolBoxService;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Huidu boards' toolbox service (cn.fenvinor.toolbox ReceiverService): keeps the
 * configs set, the remote calls and events it was sent, and answers from them.
 */
public class ToolBoxServiceStandIn extends IToolBoxService.Stub {
    static final ToolBoxServiceStandIn INSTANCE = new ToolBoxServiceStandIn();
    private static final int API_VERSION = 2;

    private final Map<String, String> configs = new HashMap<>();
    private final Map<String, String> properties = new HashMap<>();
    private final Map<String, String> calls = new HashMap<>();
    private final Map<String, String> events = new HashMap<>();

    private ToolBoxServiceStandIn() {
        properties.put("version.toolbox", "stand-in " + API_VERSION);
    }

    public static ToolBoxServiceStandIn get() {
        return INSTANCE;
    }

    @Override
    public synchronized int getApiVersion() {
        return API_VERSION;
    }

    @Override
    public synchronized String getConfig(String key) {
        return configs.get(key);
    }

    @Override
    public synchronized String getProperty(String key) {
        return properties.get(key);
    }

    @Override
    public synchronized String remoteCall(String name, String params) {
        calls.put(name, params);
        return "{\"code\":0,\"data\":\"\",\"error\":\"\"}";
    }

    @Override
    public synchronized boolean sendEvent(String event, String params) {
        events.put(event, params);
        return true;
    }

    @Override
    public synchronized int setConfig(String key, String value) {
        configs.put(key, value);
        return 0;
    }

    /** The parameters of the last remote call of this name, or null. */
    public synchronized String lastCall(String name) {
        return calls.get(name);
    }
}
