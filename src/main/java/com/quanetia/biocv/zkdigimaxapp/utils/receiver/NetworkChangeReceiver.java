/*
 * Turns connectivity broadcasts into connect or disconnect callbacks. One static receiver is
 * registered on demand, and a static observer list is shared across the process. Each
 * CONNECTIVITY_ACTION broadcast reads the current state once and notifies a snapshot of the
 * observers. Observers can be added before or after the receiver is registered, but callbacks only
 * arrive while it is registered.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for network changes and tells every registered observer when the network connects or
 * drops.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Guarded by its own monitor, separate from the class lock that guards mReceiver.
     */
    private static final List<NetStateChangeObserver> mObservers = new ArrayList<>();

    /**
     * Non-null only between registerReceiver and unRegisterReceiver. Both are synchronized on the
     * class, so they never race.
     */
    private static NetworkChangeReceiver mReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // The state is read once per broadcast, so every observer is told the same thing even if
        // the network changes mid-loop.
        boolean connected = NetworkUtils.isConnected();
        List<NetStateChangeObserver> observers;
        synchronized (mObservers) {
            // Observers run on a copy, so one may unregister itself or others in its callback
            // without a ConcurrentModificationException.
            observers = new ArrayList<>(mObservers);
        }
        for (NetStateChangeObserver observer : observers) {
            if (connected) {
                observer.onNetWorkConnect();
            } else {
                observer.onNetWorkDisconnect();
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static synchronized void registerReceiver(Context context) {
        // Repeated calls are no-ops, which keeps a second receiver from doubling every callback.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new NetworkChangeReceiver();
        // The same context, or one equal to it, must be passed to unRegisterReceiver, or
        // unregistering throws.
        context.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unRegisterReceiver(Context context) {
        if (mReceiver == null) {
            return;
        }
        context.unregisterReceiver(mReceiver);
        // Cleared only after a successful unregister, so a later registerReceiver can register
        // again.
        mReceiver = null;
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        synchronized (mObservers) {
            // Null and duplicate observers are ignored, so each observer is called at most once
            // per broadcast.
            if (observer != null && !mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        synchronized (mObservers) {
            // Removing an observer that is not in the list does nothing.
            mObservers.remove(observer);
        }
    }

    public interface NetStateChangeObserver {

        void onNetWorkConnect();

        void onNetWorkDisconnect();
    }
}
