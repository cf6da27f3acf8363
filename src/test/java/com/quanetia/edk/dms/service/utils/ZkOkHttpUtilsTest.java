package com.quanetia.edk.dms.service.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import stubs.Loopback;

/**
 * The IoT client's mutual-TLS client (ZkOkHttpUtils), built from the stored device certificate
 * and handed to OkGo as uploadFile does, carries a request to a loopback HTTPS server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkOkHttpUtilsTest {

    private static String resource(String name) throws Exception {
        try (InputStream in = ZkOkHttpUtilsTest.class.getResourceAsStream("/stubs/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @After
    public void restoreClient() {
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
        OkGo.getInstance().setOkHttpClient(new OkHttpClient());
    }

    @Test
    public void deviceCertificateClientReachesTheCredentialServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        OkGo.getInstance().init(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ZkCertificateUtil.INSTANCE.init(app, cont));
        String cert = ZkCertificateUtil.INSTANCE.getCertificateFile();
        String key = ZkCertificateUtil.INSTANCE.getPrivateKeyFile();
        String answer = new JSONObject().put("code", "DCMI0001").put("data", new JSONObject()
                .put("certificatePem", resource("device-cert.pem")).put("privateKey", resource("device-key.pem"))).toString();
        assertEquals(0, ZkCertificateUtil.INSTANCE.storeCertificate("c1", "dev1", answer, cert, key));

        // The server presents the same self-signed certificate and asks for the client's.
        ZkCertificateUtil.KeyStorePasswordPair pair = ZkCertificateUtil.INSTANCE.getKeyStorePasswordPair(cert, key, null);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(pair.getKeyStore(), pair.getKeyPassword().toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(pair.getKeyStore());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // The client checks the server against the platform's trust store, as on the device.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("server", pair.getKeyStore().getCertificate("alias"));
        File trustStore = new File(app.getCacheDir(), "trust.p12");
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trusted.store(out, "pass".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "pass");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        AtomicReference<Response<String>> result = new AtomicReference<>();
        byte[] credentials = "{\"credentials\":{\"accessKeyId\":\"k1\"}}".getBytes(StandardCharsets.UTF_8);
        try (Loopback server = new Loopback(200, credentials, tls)) {
            OkGo.getInstance().setOkHttpClient(ZkOkHttpUtils.getInstance().getAWSOkHttpClient());
            OkGo.<String>get(server.url("/role-aliases/r1/credentials")).headers("x-amzn-iot-thingname", "dev1")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            result.set(response);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            result.set(response);
                        }
                    });
            Loopback.awaitMain(() -> result.get() != null);

            assertEquals(new String(credentials, StandardCharsets.UTF_8), result.get().body());
            HttpExchange exchange = server.exchanges.get(0);
            assertEquals("dev1", exchange.getRequestHeaders().getFirst("x-amzn-iot-thingname"));
            X509Certificate client = (X509Certificate) ((HttpsExchange) exchange).getSSLSession().getPeerCertificates()[0];
            assertEquals("CN=127.0.0.1", client.getSubjectX500Principal().getName());
        }
    }
}
