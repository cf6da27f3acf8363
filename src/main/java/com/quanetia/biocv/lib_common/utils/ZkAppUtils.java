/*
 * Reports whether an Activity, Service or Application context is still usable. An Activity must be
 * neither finishing nor destroyed, a Service must appear among the running services by class name,
 * and an Application always counts as alive.
 */
package com.quanetia.biocv.lib_common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import java.util.ArrayList;

public class ZkAppUtils {
    private static final String TAG = "ZkAppUtils";

    /**
     * 判断 Activity 是否 Destroy
     * 在引擎中，由于在不同的规格下有不同的引擎实现，如 OSD(Activity)和 PMC(Service),所以只需判断其生命周期是否已经执行到 onDestroy 就好
     *
     * @param context  Activity | Service | Application
     * @return true:是 ；false 不是
     */
    public static boolean isContextExisted(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            } else if (context instanceof Service) {
                // getClass() gives the runtime subclass, so the concrete service class name is
                // matched.
                return isServiceRunning(context, ((Service) context).getClass().getName());
            } else {
                // Any other context type, such as a plain ContextWrapper, returns false.
                return context instanceof Application;
            }
        }
        return false;
    }


    /**
     * 判断服务是否开启
     *
     * @return
     */
    public static boolean isServiceRunning(Context context, String ServiceName) {
        if ((ServiceName == null) || ("".equals(ServiceName))) {
            return false;
        }
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (myManager == null) {
            return false;
        }
        // Only the first 500 running services are examined, so a service beyond that count reads
        // as not running.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
                .getRunningServices(500);
        for (int i = 0; i < runningService.size(); i++) {
            // Compares the fully qualified class name, and the first match returns true.
            if (runningService.get(i).service.getClassName().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }

}
