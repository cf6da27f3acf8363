/*
 * Declares destroy, start and stop callbacks for banner lifecycle handling, each taking the
 * LifecycleOwner.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.util;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface BannerLifecycleObserver extends LifecycleObserver {

    void onDestroy(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

}
