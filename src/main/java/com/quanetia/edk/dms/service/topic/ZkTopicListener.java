/*
 * Adapts an AWS IoT topic subscription to an IZkTopicCallback. The SDK calls onMessage for each
 * message on the topic, and the listener hands the message to the callback given at construction.
 */
package com.quanetia.edk.dms.service.topic;

import android.os.RemoteException;

import com.amazonaws.services.iot.client.AWSIotMessage;
import com.amazonaws.services.iot.client.AWSIotQos;
import com.amazonaws.services.iot.client.AWSIotTopic;
import com.blankj.utilcode.util.LogUtils;

public class ZkTopicListener extends AWSIotTopic {
    
    private final IZkTopicCallback topicCallback;

    public ZkTopicListener(String topic, AWSIotQos qos, IZkTopicCallback topicCallback) {
        super(topic, qos);
        LogUtils.d("EDK-IOT-MQTT", "topic : "+ topic);
        this.topicCallback = topicCallback;
    }

    @Override
    public void onMessage(final AWSIotMessage message) {
        // The superclass handler runs first, then the message is forwarded.
        super.onMessage(message);
        // A null callback is allowed; the message is then dropped after the superclass handling.
        if (topicCallback != null){
            try {
                topicCallback.onMessage(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
