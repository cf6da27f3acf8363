/*
 * Checks that components the app relies on work without registering anything in the test. Log on
 * and off broadcasts change the stored IsWriteLog value. A time zone broadcast reaches an observer
 * registered with TimeChangeReceiver. The file provider authority yields content URIs. Each
 * broadcast is sent through the application, and the main looper is then run so the receivers have
 * acted before the asserts.
 */
package com.quanetia.biocv.zkdigimaxapp.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.receiver.TimeChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The components that the manifest declares for the program's jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkManifestTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logSwitchBroadcastsReachTheDeclaredReceiver() {
        app.sendBroadcast(new Intent(ZkLogUtils.ACTION_LOG_WRITE_CLOSE));
        // Broadcasts are delivered on the main looper; until it is idled the receiver has not run,
        // and the read below would still see its default.
        shadowOf(Looper.getMainLooper()).idle();
        // The default of -1 tells a missing value apart from the 0 that the close action should
        // store.
        assertEquals(0, SPUtils.getInstance().getInt("IsWriteLog", -1));

        app.sendBroadcast(new Intent(ZkLogUtils.ACTION_LOG_WRITE_OPEN));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SPUtils.getInstance().getInt("IsWriteLog", -1));
    }

    @Test
    public void aTimeZoneChangeReachesTheTimeObserverThroughTheDeclaredReceiver() {
        List<String> heard = new ArrayList<>();
        TimeChangeReceiver.registerObserver(new TimeChangeReceiver.TimeChangeObserver() {
            @Override
            public void onTimeTick() {
                heard.add("tick");
            }

            @Override
            public void onTimeChange() {
                heard.add("change");
            }
        });
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // The list must hold one "change" and no "tick", so a zone change goes to onTimeChange
        // only.
        assertEquals(List.of("change"), heard);
    }

    @Test
    public void theUpgradeApkIsHandedOutThroughTheFileProvider() {
        File apk = new File(app.getExternalFilesDir(null), "CMSMedia/2.0.1.apk");
        // getUriForFile throws if no provider has this authority or the file lies outside the
        // provider's configured paths, so reaching the asserts shows that CMSMedia under the
        // external files folder is covered.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileProvider", apk);
        assertEquals("content", uri.getScheme());
        assertEquals("com.quanetia.biocv.zkdigimaxapp.fileProvider", uri.getAuthority());
    }
}
