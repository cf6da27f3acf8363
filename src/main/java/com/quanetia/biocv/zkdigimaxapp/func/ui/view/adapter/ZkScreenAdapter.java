package com.quanetia.biocv.zkdigimaxapp.func.ui.view.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Screen adaptation by density: the screen's width (base 0) or height (base 1) in pixels is made
 * to measure designSize dp, so layouts written for the design size fill every screen alike. setup
 * keeps the system's own densities and applies the adaptation to each activity as it is created;
 * register sets the design size and applies it to the application.
 */
public class ZkScreenAdapter {
    public static final int BASE_WIDTH = 0;
    public static final int BASE_HEIGHT = 1;
    public static final int UNIT_DP = 0;

    private static float sSystemDensity;
    private static float sSystemScaledDensity;
    private static float sDesignSize;
    private static int sBase;
    private static int sUnit;

    public static void setup(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        sSystemDensity = metrics.density;
        sSystemScaledDensity = metrics.scaledDensity;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // A new font scale changes the system's scaled density.
                if (newConfig != null && newConfig.fontScale > 0) {
                    sSystemScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * @param designSize the design's width or height in dp
     * @param base       BASE_WIDTH or BASE_HEIGHT: which side measures designSize
     * @param unit       UNIT_DP, the unit that designSize is given in
     */
    public static void register(Context context, float designSize, int base, int unit) {
        sDesignSize = designSize;
        sBase = base;
        sUnit = unit;
        adapt(context.getApplicationContext());
    }

    private static void adapt(Context context) {
        if (sDesignSize <= 0 || sUnit != UNIT_DP || sSystemDensity <= 0) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = sBase == BASE_HEIGHT ? metrics.heightPixels : metrics.widthPixels;
        float density = side / sDesignSize;
        metrics.density = density;
        metrics.scaledDensity = density * (sSystemScaledDensity / sSystemDensity);
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }
}
