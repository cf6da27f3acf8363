/*
 * Checks LayoutModelApi's weather request against a local HTTP server. One test follows a
 * successful GET; the other sends a request to a port that has just been closed. The recorder
 * helper stores whichever callback fires, together with the start time passed back, so each test
 * can confirm which path was taken and that the time comes back unchanged. The signature check
 * rebuilds the signed map from the query's timestamp and nonce and compares the result with the
 * signature that was sent.
 */
package com.quanetia.biocv.zkdigimaxapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.blankj.utilcode.util.LanguageUtils;
import com.lzy.okgo.model.Response;
import com.quanetia.biocv.lib_common.utils.ZkStringUtil;
import com.sun.net.httpserver.HttpExchange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.Loopback;

/** The weather request of the page components, through OkGo to a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutModelApiTest {

    /**
     * Each callback writes to its own reference, so a test can tell success from failure. Both
     * also write the time, so the start time can be checked on either path.
     */
    private static OkGoMsgCallBack recorder(AtomicReference<Object> ok, AtomicReference<Object> err, long[] time) {
        return new OkGoMsgCallBack() {
            @Override
            public void onHttpSuc(Object obj, long startTime) {
                // The time goes into an array element because an anonymous class can only capture
                // effectively final locals.
                time[0] = startTime;
                ok.set(obj);
            }

            @Override
            public void onHttpErr(Object obj, long startTime) {
                time[0] = startTime;
                err.set(obj);
            }
        };
    }

    @Test
    public void weatherRequestCarriesItsSignatureAndTheAnswerComesBack() throws Exception {
        AtomicReference<Object> ok = new AtomicReference<>();
        AtomicReference<Object> err = new AtomicReference<>();
        long[] time = new long[1];
        try (Loopback server = new Loopback(200, "{\"code\":0}".getBytes(StandardCharsets.UTF_8))) {
            // area7 becomes the last path segment and is also signed under the key ip.
            LayoutModelApi.getInstance().pullWeatherFromCms(server.url("/weather"), "area7", 42L, recorder(ok, err, time));
            Loopback.awaitMain(() -> ok.get() != null || err.get() != null);

            assertEquals("{\"code\":0}", ((Response<?>) ok.get()).body());
            assertEquals(42L, time[0]);
            HttpExchange exchange = server.exchanges.get(0);
            assertEquals("GET", exchange.getRequestMethod());
            // The request is expected to carry the system language code as Accept-Language.
            assertEquals(LanguageUtils.getSystemLanguage().getLanguage(), exchange.getRequestHeaders().getFirst("Accept-Language"));
            // The exchange gives only the path and query, so the server address is added back to
            // let Uri parse the parameters.
            Uri uri = Uri.parse(server.url(exchange.getRequestURI().toString()));
            assertEquals("/weather/area7", uri.getPath());
            Map<String, Object> signed = new HashMap<>();
            signed.put("timestamp", uri.getQueryParameter("timestamp"));
            signed.put("nonce", uri.getQueryParameter("nonce"));
            signed.put("ip", "area7");
            // The signature is expected over these four keys. Timestamp and nonce are read back
            // from the request because they change on every call.
            signed.put("secretKey", "YOUR_CMS_SECRET_KEY");
            // Recomputed with the same helper the request is expected to use; a different key set
            // or value gives a different signature.
            assertEquals(ZkStringUtil.cmsApiHeadersParams(signed), uri.getQueryParameter("signature"));
        }
    }

    @Test
    public void weatherRequestToAClosedPortReportsTheError() throws Exception {
        AtomicReference<Object> ok = new AtomicReference<>();
        AtomicReference<Object> err = new AtomicReference<>();
        long[] time = new long[1];
        String url;
        // The server closes at the end of this block, freeing its port, so the request below finds
        // no listener at that address.
        try (Loopback server = new Loopback(200, new byte[0])) {
            url = server.url("/weather");
        }
        LayoutModelApi.getInstance().pullWeatherFromCms(url, "area7", 43L, recorder(ok, err, time));
        Loopback.awaitMain(() -> ok.get() != null || err.get() != null);

        // The failure must arrive through onHttpErr as a Response that holds the exception.
        assertNotNull(((Response<?>) err.get()).getException());
        assertEquals(43L, time[0]);
        // The success callback must not have fired as well.
        assertTrue(ok.get() == null);
    }
}
