/*
 * Builds each menu screen on its own, with Robolectric on a plain Application, and checks what its
 * rows show. The device info and server setting rows read identity files that writePart puts,
 * Base64-encoded, under the relative system folder; tearDown deletes that folder after each test.
 * The network screen's idle timer is driven by idling the main looper. The API check screen sends
 * its requests to a local Loopback server whose addresses are set in ZkConfigUtils before the
 * screen is built. Rows are looked up by the string resource id of their title.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.quanetia.biocv.lib_common.menu.options.ZkMenuOptionsAdapter;
import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.api.ZkApiHealthCheckActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.part.SystemPart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubs.Loopback;

/** The screens of the menu: their rows filled from the device, the checks, the idle timer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkMenuScreensTest {
    /** The system partition's folder, relative to the working directory as the device has it. */
    private static final File SYSTEM = new File("system");

    @After
    public void tearDown() {
        // Removes every identity file a test wrote, so one test's serial or key can't show up in
        // the next.
        deleteTree(SYSTEM);
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries.
     * listFiles gives null for a plain or missing file, and a failed delete is ignored.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private static void writePart(String path, String value) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        // Stores the UTF-8 bytes Base64-encoded with NO_WRAP, so the file has no line breaks.
        // Parent folders are created first, since the system tree is deleted after each test.
        Files.write(file.toPath(), Base64.encode(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    /**
     * Returns the value shown in the row whose title has this string resource id. An
     * AssertionError names the title if no row has it.
     */
    private static String value(Activity activity, int title) {
        ZkMenuOptionsAdapter adapter = (ZkMenuOptionsAdapter) ((RecyclerView) activity.findViewById(R.id.rv_setting)).getAdapter();
        for (ZkMenuOptionsBean bean : adapter.getData()) {
            if (bean.getTitle() == title) {
                return bean.getValue();
            }
        }
        throw new AssertionError("no row " + activity.getString(title));
    }

    @Test
    public void deviceInformationShowsTheDeviceIdentity() throws Exception {
        writePart(SystemPart.PATH_SYSTEM_SN, "ZK2024SN0001");
        writePart(SystemPart.PATH_SYSTEM_DEVICE_NAME, "Lobby screen");
        Activity activity = Robolectric.setupActivity(ZkDeviceInfoActivity.class);

        assertEquals("ZK2024SN0001", value(activity, R.string.zk_device_info_sn));
        assertEquals("Lobby screen", value(activity, R.string.zk_device_info_name));
        // Only the prefix is checked, because the used amount depends on the machine running the
        // test.
        assertTrue(value(activity, R.string.zk_device_info_storage).startsWith("Used: "));
    }

    @Test
    public void serverSettingsShowTheDeviceIdAndMaskTheSecretKey() throws Exception {
        writePart(SystemPart.PATH_SYSTEM_DEVICE_ID, "device-42");
        writePart(SystemPart.PATH_SYSTEM_SECRET_KEY, "0123456789abcdef");
        Activity activity = Robolectric.setupActivity(ZkServerSettingActivity.class);

        assertEquals("device-42", value(activity, R.string.zk_server_setting_subtitle_device_id));
        // The sixteen-character key shows its first eight characters, and the other eight become
        // asterisks.
        assertEquals("01234567********", value(activity, R.string.zk_server_setting_subtitle_device_secret_key));
    }

    @Test
    public void anIdleScreenGoesBackToTheStartScreenAndATouchPutsThatOff() {
        Activity activity = Robolectric.setupActivity(ZkNetworkSettingActivity.class);

        // Timing: 50 s idle, a touch, then 50 s more starts nothing, so the touch restarted the
        // timer. Ten more seconds, 60 after the touch, starts the start screen. The timeout
        // therefore lies above 50 s and at most 60 s after the last interaction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        activity.onUserInteraction();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertNotNull(main);
        assertEquals("com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity", main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP is required in the returned intent.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void apiCheckReportsEachServiceInItsRow() throws Exception {
        // The reply body every check receives. Its code DMSI0000 is what the pre-registration row
        // reports as OK.
        byte[] registered = "{\"code\":\"DMSI0000\"}".getBytes(StandardCharsets.UTF_8);
        try (Loopback server = new Loopback(200, registered)) {
            // Points the pre-registration, device status, certificate and public IP lookups at the
            // loopback server before the screen starts checking.
            ZkConfigUtils.setPreRegistrationHostUrl(server.url(""));
            ZkConfigUtils.setPreRegistrationSecret("pre-secret");
            ZkConfigUtils.setDeviceStatusUrlPrefix(server.url(""));
            ZkConfigUtils.setDeviceCertUrlPrefix(server.url(""));
            ZkConfigUtils.setNetIpUrl(server.url("/ip"));
            Activity activity = Robolectric.setupActivity(ZkApiHealthCheckActivity.class);
            String checking = activity.getString(R.string.zk_api_check_checking);
            int[] rows = {R.string.zk_api_check_pre_register, R.string.zk_api_check_device_state,
                    R.string.zk_api_check_certificate, R.string.zk_api_check_public_ip, R.string.zk_api_check_iot};
            // Waits until no row still shows the checking text, that is, until all five checks
            // have finished.
            Loopback.awaitMain(() -> {
                for (int row : rows) {
                    if (checking.equals(value(activity, row))) {
                        return false;
                    }
                }
                return true;
            });

            // The spacing after the mark differs from row to row, so each expected text matches
            // its row exactly.
            assertEquals("✅  OK", value(activity, R.string.zk_api_check_pre_register));
            assertEquals("✅  OK", value(activity, R.string.zk_api_check_device_state));
            assertEquals("✅   OK", value(activity, R.string.zk_api_check_certificate));
            assertEquals("✅ OK", value(activity, R.string.zk_api_check_public_ip));
            // The endpoints are known only for the DMS regions' own addresses.
            assertEquals("🚫 Unknown device status URL prefix", value(activity, R.string.zk_api_check_iot));
            // At least one recorded request carried the pre-registration secret in the
            // X-MIOT-3PARTY-DEVICE header.
            assertTrue(server.exchanges.stream().anyMatch(e -> "pre-secret".equals(e.getRequestHeaders().getFirst("X-MIOT-3PARTY-DEVICE"))));
        }
    }

    @Test
    public void apiCheckShowsARefusedPreRegistration() throws Exception {
        byte[] refused = "{\"code\":\"DMSE0401\",\"message\":\"unknown device\"}".getBytes(StandardCharsets.UTF_8);
        try (Loopback server = new Loopback(200, refused)) {
            ZkConfigUtils.setPreRegistrationHostUrl(server.url(""));
            Activity activity = Robolectric.setupActivity(ZkApiHealthCheckActivity.class);
            String checking = activity.getString(R.string.zk_api_check_checking);
            Loopback.awaitMain(() -> !checking.equals(value(activity, R.string.zk_api_check_pre_register)));

            // The row shows the code and the message from the refusal, in the form "❌ ERROR
            // \nCode:<code>---message:<message>".
            assertEquals("❌ ERROR \nCode:DMSE0401---message:unknown device", value(activity, R.string.zk_api_check_pre_register));
        }
    }
}
