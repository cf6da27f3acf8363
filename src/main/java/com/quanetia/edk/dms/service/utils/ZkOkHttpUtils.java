/*
 * Builds and caches an OkHttpClient that presents a client certificate over TLS 1.2.
 * ZkCertificateUtil loads the certificate and private key files into a key store. From that store
 * the code creates key managers for the SSL context and an X509 trust manager that it hands to
 * OkHttp. getInstance returns one shared helper, getAWSOkHttpClient caches the built client in a
 * static field, and setAWSOkHttpClient clears that cache so the next get rebuilds it.
 * getDefaultOkBuilder adds full-body logging and 60-second timeouts.
 */
package com.quanetia.edk.dms.service.utils;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class ZkOkHttpUtils {
    private static ZkOkHttpUtils mInstance;
    private static OkHttpClient okHttpClient;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static ZkOkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (ZkOkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new ZkOkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getAWSOkHttpClient() {
        // If building fails, the field stays null and the next call tries again.
        if (okHttpClient == null) {
            okHttpClient = getSSLOkHttpClient();
        }
        return okHttpClient;
    }

    /**
     * After this, the next getAWSOkHttpClient call reloads the certificate files and builds a new
     * client.
     */
    public void setAWSOkHttpClient() {
        if (!Objects.isNull(okHttpClient)) {
            okHttpClient = null;
        }
    }


    public OkHttpClient getSSLOkHttpClient() {
        ZkCertificateUtil.KeyStorePasswordPair keyStorePasswordPair = ZkCertificateUtil.INSTANCE.getKeyStorePasswordPair(
            ZkCertificateUtil.INSTANCE.getCertificateFile(), ZkCertificateUtil.INSTANCE.getPrivateKeyFile(), null);

        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStorePasswordPair.getKeyStore());

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same key store supplies the client key, unlocked with the password returned with
            // it.
            keyManagerFactory.init(keyStorePasswordPair.getKeyStore(), keyStorePasswordPair.getKeyPassword().toCharArray());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null trust managers and a null SecureRandom make the SSL context fall back to its
            // installed defaults for both.
            sslContext.init(keyManagerFactory.getKeyManagers(), null, null);

            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // OkHttp's sslSocketFactory overload needs an X509TrustManager, so the first manager
            // from the factory is cast to that type.
            X509TrustManager x509TrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            return getDefaultOkBuilder()
                .sslSocketFactory(sslSocketFactory, x509TrustManager)
                .build();
        } catch (Exception e) {
            // Any failure while setting up the SSL context is printed and null is returned, so
            // callers of either get method must handle null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static, so it can also build plain clients without the certificate setup.
     */
    public static OkHttpClient.Builder getDefaultOkBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 输出日志,okgo参考
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY logs full request and response bodies under the "OkGo" tag.
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(httpLoggingInterceptor);
        // 60000 ms gives read, write and connect each a 60-second timeout.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        return builder;
    }
}
