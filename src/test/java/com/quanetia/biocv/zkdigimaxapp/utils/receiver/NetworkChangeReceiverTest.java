/*
 * Registers NetworkChangeReceiver and one observer, then sends three connectivity broadcasts. The
 * first goes with the default active network, the second after clearing it, and the third after
 * the observer has left. Only the first two may be heard, as connect then disconnect. The receiver
 * is registered with the context before the observer is added, and both are removed again at the
 * end.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Network changes reach the registered observers until they leave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkChangeReceiverTest {

    @Test
    @SuppressWarnings("deprecation")
    public void observersHearConnectAndDisconnect() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        NetworkChangeReceiver.NetStateChangeObserver observer = new NetworkChangeReceiver.NetStateChangeObserver() {
            @Override
            public void onNetWorkConnect() {
                heard.add("connect");
            }

            @Override
            public void onNetWorkDisconnect() {
                heard.add("disconnect");
            }
        };
        NetworkChangeReceiver.registerReceiver(context);
        NetworkChangeReceiver.registerObserver(observer);

        // With Robolectric's default active network still in place, this broadcast is expected to
        // count as connect.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the next broadcast read as a disconnect.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        NetworkChangeReceiver.unRegisterObserver(observer);
        // Sent after the observer has left, so it must add nothing to heard.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        NetworkChangeReceiver.unRegisterReceiver(context);

        // An exact list: a third entry would mean the removed observer was still called.
        assertEquals(List.of("connect", "disconnect"), heard);
    }
}
