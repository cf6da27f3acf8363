package com.quanetia.edk.dms.service.base;

/**
 * Reports async result codes and messages that arrive on subscribed topics.
 */
public interface ZkIotServiceCallback {

    /**
     * 返回异步执行结果
     *
     * @param code 错误码
     */
    void requestResult(int code);

    /**
     * 监听到订阅消息
     *
     * @param topic   消息主题
     * @param message 内容
     */
    void onSubscribeMessage(String topic, String message);
}
