/*
 * Binds BaseTask objects to a LifecycleOwner so they are cancelled when that owner is destroyed.
 * subscribe registers this observer on the main thread and files the task under its owner in a
 * static map that every instance shares. onDestroy then cancels each filed task through
 * ThreadManager.removeTask and drops the owner's entry.
 */
package com.quanetia.biocv.lib_common.thread;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  Task绑定 LifecycleOwner 生命周期
 */
public class ThreadLifecycle implements LifecycleObserver {
    private static final ConcurrentHashMap<LifecycleOwner, List<BaseTask>> TASKS = new ConcurrentHashMap<>();

    public synchronized void subscribe(LifecycleOwner lifecycleOwner, BaseTask runnable){
        if(lifecycleOwner == null || runnable == null) return;
        // Lifecycle observers must be added on the main thread, so registration is posted rather
        // than done inline.
        new Handler(Looper.getMainLooper()).post(
                () -> lifecycleOwner.getLifecycle().addObserver(this)
        );
        if(!TASKS.containsKey(lifecycleOwner)){
            List<BaseTask> list = Collections.synchronizedList(new ArrayList<>());
            list.add(runnable);
            TASKS.put(lifecycleOwner, list);
        }else{
            List<BaseTask> list = TASKS.get(lifecycleOwner);
            if(list != null){
                list.add(runnable);
            }
        }
    }

    public synchronized void unSubscribe(LifecycleOwner lifecycleOwner, BaseTask runnable){
        if(TASKS.containsKey(lifecycleOwner)){
            List<BaseTask> list = TASKS.get(lifecycleOwner);
            // Only removes the task from tracking; it does not cancel or interrupt it.
            if(list != null && list.contains(runnable)){
                list.remove(runnable);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void onDestroy(LifecycleOwner lifecycleOwner) {
        List<BaseTask> list = TASKS.get(lifecycleOwner);
        if (list != null) {
            for (BaseTask runnable : list) {
                ThreadManager.removeTask(runnable);
            }
            // Removing the entry lets later subscriptions for the same owner start a fresh list.
            TASKS.remove(lifecycleOwner);
        }
    }

}
