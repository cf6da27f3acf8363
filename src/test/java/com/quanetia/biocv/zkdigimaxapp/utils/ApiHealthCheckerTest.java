/*
 * Runs ApiHealthChecker's pre-registration check against a local HTTP server that returns the same
 * JSON body for every request. The test points the stored host, secret and application id at that
 * server and waits on the main looper for a callback. It then inspects the recorded exchanges in
 * order: first a JSON POST carrying the device serial, then a GET of that serial under the same
 * path. Both requests must carry the secret header.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import stubs.Loopback;

/** The pre-registration check: an OkGo POST, then a GET, to a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiHealthCheckerTest {

    @Test
    public void preRegistrationPostsTheDeviceThenReadsItBack() throws Exception {
        // The utilcode helpers need the application set before the code under test uses them.
        Utils.init(RuntimeEnvironment.getApplication());
        AtomicReference<String> result = new AtomicReference<>();
        // The same body answers both requests, and the test expects the checker to turn code
        // DMSI0000 into the OK message.
        byte[] answer = "{\"code\":\"DMSI0000\",\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
        try (Loopback server = new Loopback(200, answer)) {
            // An empty path gives the bare server address, so the request paths asserted below
            // come entirely from the checker.
            ZkConfigUtils.setPreRegistrationHostUrl(server.url(""));
            ZkConfigUtils.setPreRegistrationSecret("s3cret");
            ZkConfigUtils.setPreRegistrationApplicationId("app1");

            new ApiHealthChecker().postPreRegisterDevice(new ApiHealthChecker.ApiCheckCallback() {
                @Override
                public void onSuccess(String message) {
                    result.set(message);
                }

                @Override
                public void onFailure(String message) {
                    result.set(message);
                }
            });
            // Both callbacks store into the same reference, so a failure ends the wait as well. In
            // that case its message then fails the equality check below instead of causing a
            // timeout.
            Loopback.awaitMain(() -> result.get() != null);

            assertEquals("✅  OK", result.get());
            // The test relies on exchanges being kept in arrival order, so index 0 is the POST and
            // index 1 is the GET that follows it.
            HttpExchange post = server.exchanges.get(0);
            assertEquals("POST", post.getRequestMethod());
            assertEquals("/api/v2/pre_register_device/3party", post.getRequestURI().getPath());
            assertEquals("s3cret", post.getRequestHeaders().getFirst("X-MIOT-3PARTY-DEVICE"));
            assertEquals("app1", post.getRequestHeaders().getFirst("applicationId"));
            assertTrue(post.getRequestHeaders().getFirst("Content-Type").startsWith("application/json"));
            // The posted serial is xxx, which is also the last segment of the GET path below, so
            // the read-back asks for the device just posted.
            assertEquals("xxx", new JSONObject(new String(server.requestBodies.get(0), StandardCharsets.UTF_8)).getString("sn"));
            HttpExchange get = server.exchanges.get(1);
            assertEquals("GET", get.getRequestMethod());
            assertEquals("/api/v2/pre_register_device/3party/xxx", get.getRequestURI().getPath());
            assertEquals("s3cret", get.getRequestHeaders().getFirst("X-MIOT-3PARTY-DEVICE"));
        }
    }
}
