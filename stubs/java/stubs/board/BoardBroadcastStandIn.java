package stubs.board;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the boards' system apps that take commands as broadcasts (the ZC boards' zcapi
 * actions, the bar-screen boards' power, time and app-monitor actions, the Quanetia bars): it
 * keeps the last intent of each action it was sent.
 */
public class BoardBroadcastStandIn extends BroadcastReceiver {
    static final String[] ACTIONS = {
            // zcapi
            "android.56iq.intent.action.setpoweronoff", "wits.intent.action.setsystimes",
            "wits.action.shutdown", "wits.action.reboot", "wits.intent.action.setethernetdhcp",
            "wits.intent.action.setethernetconfig", "wits.intent.action.setwlanconfig",
            "com.zc.factorymaster", "com.zc.update", "show.systemui", "hide.systemui",
            "com.zc.open_gesture", "com.zc.close_gesture", "com.zc.zcCmd", "com.zc.open_and_eat_dog",
            "com.zc.close_dog", "com.zc.screenshot", "com.zc.InstallApk", "com.zc.zclcdon",
            "com.zc.zclcdoff",
            // bar-screen boards
            "android.intent.action.setpoweronoff", "android.intent.action.settime",
            "android.intent.action.reboot", "android.intent.action.shutdown",
            "android.poweroff.setting", "android.poweroff.cancel",
            "android.q-zheng.action.APPMONITOR", "android.intent.action.APPMONITOR",
            // Quanetia boards
            "com.android.quanetia.SHOW_NAVIGATION", "com.android.quanetia.HIDE_NAVIGATION",
            "com.android.quanetia.SHOW_STATUS", "com.android.quanetia.HIDE_STATUS",
    };

    private static final Map<String, Intent> RECEIVED = new HashMap<>();

    static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        context.registerReceiver(new BoardBroadcastStandIn(), filter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (RECEIVED) {
            RECEIVED.put(intent.getAction(), intent);
        }
    }

    /** The last intent of this action that the board received, or null. */
    public static Intent last(String action) {
        synchronized (RECEIVED) {
            return RECEIVED.get(action);
        }
    }
}
