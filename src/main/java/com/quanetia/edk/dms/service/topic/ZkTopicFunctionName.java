/*
 * Source-retention annotation used only as a namespace of string constants, each equal to its own
 * name, that label topic functions. ZkTopicParser keys its function-to-topic map by these names,
 * and parserTopic returns one of them, or UNKNOWN, for an incoming topic.
 */
package com.quanetia.edk.dms.service.topic;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description function id 存放
 */
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface ZkTopicFunctionName {

    String CMD_FROM_SERVER = "CMD_FROM_SERVER";
    String CMD_DEVICE_REPLY = "CMD_DEVICE_REPLY";
    String DT_DEVICE_REPORTING = "DT_DEVICE_REPORTING";
    String DT_SERVER_REPLY = "DT_SERVER_REPLY";

    String SHADOW_GET = "SHADOW_GET";
    String SHADOW_GET_ACCEPTED = "SHADOW_GET_ACCEPTED";
    String SHADOW_GET_REJECTED = "SHADOW_GET_REJECTED";
    String SHADOW_UPDATE = "SHADOW_UPDATE";
    String SHADOW_UPDATE_ACCEPTED = "SHADOW_UPDATE_ACCEPTED";
    String SHADOW_UPDATE_REJECTED = "SHADOW_UPDATE_REJECTED";
    String SHADOW_UPDATE_DELTA = "SHADOW_UPDATE_DELTA";
    /**
     * parserTopic never checks this name or the next one, so it never returns them.
     */
    String SHADOW_LAST_WILL_TESTAMENT = "SHADOW_LAST_WILL_TESTAMENT";
    String SHADOW_DELETE_ACCEPTED = "SHADOW_DELETE_ACCEPTED";
    String JOB_NOTIFY = "JOB_NOTIFY";
    String JOB_GET_ACCEPTED = "JOB_GET_ACCEPTED";
    String JOB_UPDATE_REPLY = "JOB_UPDATE_REPLY";

    /**
     * 无法识别的主题
     */
    String UNKNOWN = "UNKNOWN";
}
