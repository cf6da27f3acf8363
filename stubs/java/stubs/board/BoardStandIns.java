package stubs.board;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.QuaneTiaManager;

import cn.fenvinor.toolkit.SdkConfigs;

import com.galmelix.meridian.manager.IMeridianService;
import com.galmelix.meridian.manager.MeridianServiceBinder;

import java.lang.reflect.Method;

/**
 * Registers the boards' service stand-ins with Robolectric, where the program runs (the start and
 * the tests call install once the Application exists): the "meridian" binder
 * (MeridianServiceStandIn), the "quanetia" system service (android.os.QuaneTiaManager), the
 * cn.fenvinor.toolbox service (ToolBoxServiceStandIn) and the receiver of the boards' broadcasts
 * (BoardBroadcastStandIn). Robolectric is reached by reflection, as it is no library of the
 * program.
 */
public final class BoardStandIns {
    private static final QuaneTiaManager QUANETIA = new QuaneTiaManager();
    /** The board's toolbox service, which cn.fenvinor.toolkit.ToolBoxManager binds. */
    public static final ComponentName TOOLBOX = new ComponentName(SdkConfigs.TOOLBOX_PKG, SdkConfigs.TOOLBOX_CLS);

    private BoardStandIns() {
    }

    public static void install(Application app) {
        try {
            Class<?> serviceManager = Class.forName("org.robolectric.shadows.ShadowServiceManager");
            serviceManager.getMethod("addBinderService", String.class, Class.class, IInterface.class)
                    .invoke(null, MeridianServiceBinder.MERIDIAN_SERVICE, IMeridianService.class, MeridianServiceStandIn.INSTANCE.service);

            Method extract = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class);
            Object contextImpl = extract.invoke(null, app.getBaseContext());
            contextImpl.getClass().getMethod("setSystemService", String.class, Object.class)
                    .invoke(contextImpl, "quanetia", QUANETIA);

            Object application = extract.invoke(null, app);
            application.getClass().getMethod("setComponentNameAndServiceForBindService", ComponentName.class, IBinder.class)
                    .invoke(application, TOOLBOX, ToolBoxServiceStandIn.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the board stand-ins need Robolectric", e);
        }
        BoardBroadcastStandIn.register(app);
    }

    /** The "quanetia" system service's object. */
    public static QuaneTiaManager quanetia() {
        return QUANETIA;
    }
}
