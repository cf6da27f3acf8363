package stubs.board;

import android.graphics.Bitmap;
import android.os.Binder;

import com.galmelix.meridian.manager.IMeridianService;
import com.galmelix.meridian.manager.model.BitmapInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the BOE/MTK boards' "meridian" system service (IMeridianService): a plain board
 * that keeps every setting it is given. A call setX(...) or enableX(...) keeps its arguments
 * under X and succeeds; getX()/isX() answers the value kept under X (or the type's zero while
 * nothing was set). screenShot gives the panel as a bitmap; screenShotAndSave writes it as PNG.
 */
public class MeridianServiceStandIn implements InvocationHandler {
    static final MeridianServiceStandIn INSTANCE = new MeridianServiceStandIn();
    private static final int PANEL_WIDTH = 1920;
    private static final int PANEL_HEIGHT = 1080;

    private final Map<String, Object[]> settings = new HashMap<>();
    private final Binder binder = new Binder();
    final IMeridianService service = (IMeridianService) Proxy.newProxyInstance(
            IMeridianService.class.getClassLoader(), new Class<?>[]{IMeridianService.class}, this);

    public static MeridianServiceStandIn get() {
        return INSTANCE;
    }

    /** The arguments of the last call that set this setting (e.g. "TvOnTimer"), or null. */
    public synchronized Object[] setting(String name) {
        Object[] args = settings.get(name);
        return args == null ? null : args.clone();
    }

    private static String key(String method, String prefix) {
        return method.substring(prefix.length());
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) throws IOException {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.equals("asBinder")) {
            return binder;
        }
        if (name.equals("screenShot")) {
            BitmapInfo info = new BitmapInfo();
            info.setName("screen");
            info.setDw(Bitmap.createBitmap(PANEL_WIDTH, PANEL_HEIGHT, Bitmap.Config.ARGB_8888));
            return info;
        }
        if (name.equals("screenShotAndSave")) {
            File file = new File((String) args[1], (String) args[0]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(PANEL_WIDTH, PANEL_HEIGHT, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return null;
        }
        if (name.equals("equals")) {
            return proxy == args[0];
        }
        if (name.equals("hashCode")) {
            return System.identityHashCode(proxy);
        }
        if (name.equals("toString")) {
            return "MeridianServiceStandIn" + settings.keySet();
        }
        for (String prefix : new String[]{"set", "Set", "enable", "Enable"}) {
            if (name.startsWith(prefix) && args != null && args.length > 0) {
                settings.put(key(name, prefix), args.clone());
                return success(type);
            }
        }
        for (String prefix : new String[]{"get", "Get", "is", "Is"}) {
            if (name.startsWith(prefix)) {
                Object[] kept = settings.get(key(name, prefix));
                if (kept != null && kept.length > 0 && fits(type, kept[kept.length - 1])) {
                    return kept[kept.length - 1];
                }
                return zero(type);
            }
        }
        // any other command: kept under its own name, and done
        settings.put(name, args == null ? new Object[0] : args.clone());
        return success(type);
    }

    private static boolean fits(Class<?> type, Object value) {
        if (value == null) {
            return !type.isPrimitive();
        }
        if (type == int.class) return value instanceof Integer;
        if (type == boolean.class) return value instanceof Boolean;
        if (type == long.class) return value instanceof Long;
        if (type == float.class) return value instanceof Float;
        return type.isInstance(value);
    }

    private static Object success(Class<?> type) {
        if (type == boolean.class) return true;
        return zero(type);
    }

    private static Object zero(Class<?> type) {
        if (type == int.class) return 0;
        if (type == boolean.class) return false;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == String.class) return "";
        if (type == boolean[].class) return new boolean[0];
        if (type == String[].class) return new String[0];
        if (type == byte[].class) return new byte[0];
        return null;
    }

    @Override
    public String toString() {
        return "MeridianServiceStandIn" + Arrays.toString(settings.keySet().toArray());
    }
}
