/*
 * Receives each MQTT message delivered on a subscribed topic, and may throw RemoteException.
 */
package com.quanetia.edk.dms.service.topic;

import android.os.RemoteException;

import com.amazonaws.services.iot.client.AWSIotMessage;

public interface IZkTopicCallback {

    void onMessage(final AWSIotMessage message) throws RemoteException;
}
