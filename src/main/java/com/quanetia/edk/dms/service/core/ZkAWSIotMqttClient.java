/*
 * Extends the AWS IoT SDK MQTT client so that changes in connection state also reach an optional
 * listener, besides being logged. Each constructor only passes its credentials to the SDK client:
 * a key store and password, a socket factory with an optional port, or AWS access keys with an
 * optional session token and region. Each of the three overrides runs the SDK's own handling
 * first, then notifies the listener if one is set, then logs the event.
 */
package com.quanetia.edk.dms.service.core;

import com.amazonaws.services.iot.client.AWSIotMqttClient;
import com.blankj.utilcode.util.LogUtils;
import com.quanetia.edk.dms.service.utils.ZkLogUtils;

import java.security.KeyStore;

import javax.net.ssl.SSLSocketFactory;

public class ZkAWSIotMqttClient extends AWSIotMqttClient {
    private static final String TAG = "EDK-IOT-MQTT";

    /**
     * Listener for connection events; while it is null, events are only logged.
     */
    private Callback mCallback;

    /**
     * Replaces any earlier listener; passing null turns notification off again.
     */
    public void setStateCallback(Callback callback) {
        mCallback = callback;
    }

    public ZkAWSIotMqttClient(String clientEndpoint, String clientId, KeyStore keyStore, String keyPassword) {
        super(clientEndpoint, clientId, keyStore, keyPassword);
    }

    public ZkAWSIotMqttClient(String clientEndpoint, String clientId, SSLSocketFactory sslSocketFactory) {
        super(clientEndpoint, clientId, sslSocketFactory);
    }

    public ZkAWSIotMqttClient(String clientEndpoint, String clientId, SSLSocketFactory sslSocketFactory, int port) {
        super(clientEndpoint, clientId, sslSocketFactory, port);
    }

    public ZkAWSIotMqttClient(String clientEndpoint, String clientId, String awsAccessKeyId, String awsSecretAccessKey) {
        super(clientEndpoint, clientId, awsAccessKeyId, awsSecretAccessKey);
    }

    public ZkAWSIotMqttClient(String clientEndpoint, String clientId, String awsAccessKeyId, String awsSecretAccessKey, String sessionToken) {
        super(clientEndpoint, clientId, awsAccessKeyId, awsSecretAccessKey, sessionToken);
    }

    public ZkAWSIotMqttClient(String clientEndpoint, String clientId, String awsAccessKeyId, String awsSecretAccessKey, String sessionToken, String region) {
        super(clientEndpoint, clientId, awsAccessKeyId, awsSecretAccessKey, sessionToken, region);
    }

    @Override
    public void onConnectionClosed() {
        // The superclass handler runs before the listener, so the SDK has finished its own
        // handling of the closure by the time the listener sees it.
        super.onConnectionClosed();
        if (null != mCallback) {
            mCallback.onConnectionClosed();
        }
        // Only the closed event also goes to ZkLogUtils.writeIotServiceLog; failure and success
        // are logged through LogUtils alone.
        ZkLogUtils.writeIotServiceLog("DBS MQTT onConnectionClosed()");
        LogUtils.w(TAG, "DBS MQTT onConnectionClosed");
    }

    @Override
    public void onConnectionFailure() {
        super.onConnectionFailure();
        if (null != mCallback) {
            mCallback.onConnectionFailure();
        }

        LogUtils.w(TAG, "DBS MQTT onConnectionFailure");
    }

    @Override
    public void onConnectionSuccess() {
        super.onConnectionSuccess();
        if (null != mCallback) {
            mCallback.onConnectionSuccess();
        }

        LogUtils.w(TAG, "DBS MQTT onConnectionSuccess");
    }

    /**
     * Contract for the three connection events; its methods are called from the overrides above,
     * on whatever thread the SDK uses to deliver them.
     */
    public interface Callback{
        void onConnectionClosed();
        void onConnectionFailure();
        void onConnectionSuccess();
    }
}
