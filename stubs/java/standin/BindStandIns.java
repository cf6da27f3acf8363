// Registers a stand-in for another app's service with Robolectric, where the program runs, so that
// binding the intent the program uses connects to the stand-in. Robolectric is reached by
// reflection, as it is no library of the program.
package standin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

public final class BindStandIns {

    private BindStandIns() {
    }

    public static void register(Application app, Intent intent, ComponentName component, IBinder service) {
        try {
            Object application = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, app);
            application.getClass().getMethod("setComponentNameAndServiceForBindServiceForIntent",
                            Intent.class, ComponentName.class, IBinder.class)
                    .invoke(application, intent, component, service);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the stand-in of " + component + " needs Robolectric", e);
        }
    }
}
