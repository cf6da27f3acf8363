package com.quanetia.biocv.lib_common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the program comes to the foreground (its first activity starts) and when it goes to
 * the background (its last started activity stops). It also hands each activity to
 * ActivityManagerUtils while it is open.
 */
public class AppStateTracker {

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    public static void track(Application application, AppStateChangeListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int mStartedCount = 0;
            // Set while an activity is being recreated for a configuration change: its stop and
            // the new start are no change of state.
            private boolean mChangingConfigurations = false;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManagerUtils.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (mStartedCount++ == 0 && !mChangingConfigurations && listener != null) {
                    listener.appTurnIntoForeground();
                }
                mChangingConfigurations = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mChangingConfigurations = activity.isChangingConfigurations();
                if (--mStartedCount == 0 && !mChangingConfigurations && listener != null) {
                    listener.appTurnIntoBackGround();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManagerUtils.getInstance().removeActivity(activity);
            }
        });
    }
}
