/*
 * Forwards time broadcasts to one static observer: a time-tick action calls onTimeTick, and any
 * other action calls onTimeChange. Because the observer is a static field, a new registration
 * replaces the previous one and applies to every instance of the receiver. With no observer
 * registered, broadcasts are only logged.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Listening device time change monitoring
 */
public class TimeChangeReceiver extends BroadcastReceiver {

    private static TimeChangeObserver mTimeChangeObserver;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("TimeChangeReceiver", "time has change");
        if (mTimeChangeObserver != null) {
            // For example, ACTION_TIME_TICK goes to onTimeTick, while a time-set or time-zone
            // broadcast goes to onTimeChange.
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                mTimeChangeObserver.onTimeTick();
            } else {
                mTimeChangeObserver.onTimeChange();
            }
        }

    }

    public static void registerObserver(TimeChangeObserver timeChangeObserver) {
        mTimeChangeObserver = timeChangeObserver;
    }

    public static void unRegisterObserver() {
        // Until this is called, the static field keeps the last observer reachable.
        mTimeChangeObserver = null;
    }

    public interface TimeChangeObserver {
        void onTimeTick();
        void onTimeChange();
    }
}
