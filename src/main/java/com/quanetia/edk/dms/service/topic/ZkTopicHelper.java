/*
 * Builds MQTT topic strings by filling ids into fixed templates with String.format. There are two
 * families: the company, site and device topics under the cmd/, dt/ and dt-ota/ prefixes, and the
 * per-thing $aws/things/<deviceId> shadow and job topics, which use only the device id. Ids are
 * inserted as given, so a '/' inside an id adds topic levels, and a null id becomes the text
 * "null".
 */
package com.quanetia.edk.dms.service.topic;

/**
 * @Description 构造topic的工具类
 */
public class ZkTopicHelper {

    /**
     * Example: ("1", "2", "d1") gives "cmd/minerva-iot/company-1/site-2/d1"; the reply topic from
     * cmdDeviceReply is this string plus "/res".
     */
    public static String cmdFromServer(String companyId, String siteId, String deviceId){
        return String.format("cmd/minerva-iot/company-%s/site-%s/%s", companyId, siteId, deviceId);
    }

    /**
     * DT 消息回复topic
     * dt/minerva-iot/company-%s/site-%s/%s/res
     *
     */
    public static String dtServerReply(String companyId, String siteId, String deviceId){
        // Same shape as dtCommonTopic with "/res" appended.
        return String.format("dt/minerva-iot/company-%s/site-%s/%s/res", companyId, siteId, deviceId);
    }

    /**
     * 命令回复topic
     * cmd/minerva-iot/company-%s/site-%s/%s/res
     *
     */
    public static String cmdDeviceReply(String companyId, String siteId, String deviceId){
        return String.format("cmd/minerva-iot/company-%s/site-%s/%s/res", companyId, siteId, deviceId);
    }

    /**
     * 常规的device twins topic
     * dt/minerva-iot/company-%s/site-%s/%s
     *
     */
    public static String dtCommonTopic(String companyId, String siteId, String deviceId){
        return String.format("dt/minerva-iot/company-%s/site-%s/%s", companyId, siteId, deviceId);
    }

    /**
     *  shadow get topic
     *  $aws/things/%s/shadow/get
     *
     */
    public static String shadowGet(String deviceId){
        // The shadow methods below differ only in the suffix after $aws/things/<deviceId>/shadow/.
        return String.format("$aws/things/%s/shadow/get", deviceId);
    }

    /**
     *  shadow get accepted topic
     *  $aws/things/%s/shadow/get/accepted
     *
     */
    public static String shadowGetAccepted(String deviceId){
        return String.format("$aws/things/%s/shadow/get/accepted", deviceId);
    }

    /**
     *  shadow get rejected topic
     *  $aws/things/%s/shadow/get/rejected
     *
     */
    public static String shadowGetRejected(String deviceId){
        return String.format("$aws/things/%s/shadow/get/rejected", deviceId);
    }

    /**
     *  shadow update topic
     *  $aws/things/%s/shadow/update
     *
     */
    public static String shadowUpdate(String deviceId){
        return String.format("$aws/things/%s/shadow/update", deviceId);
    }

    /**
     *  shadow update accepted topic
     *  $aws/things/%s/shadow/update/accepted
     *
     */
    public static String shadowUpdateAccepted(String deviceId){
        return String.format("$aws/things/%s/shadow/update/accepted", deviceId);
    }

    /**
     *  shadow update delta topic
     *  $aws/things/%s/shadow/update/delta
     *
     */
    public static String shadowUpdateDelta(String deviceId){
        return String.format("$aws/things/%s/shadow/update/delta", deviceId);
    }

    /**
     *  shadow update reject topic
     *  $aws/things/%s/shadow/update/rejected
     *
     */
    public static String shadowUpdateReject(String deviceId){
        return String.format("$aws/things/%s/shadow/update/rejected", deviceId);
    }

    /**
     *  last will testament topic
     *
     */
    public static String lastWillTestament(String companyId, String siteId, String deviceId){
        // Despite being grouped with the shadow topics, this uses the dt/ company and site prefix
        // with an "/lwt" suffix, not a $aws path.
        return String.format("dt/minerva-iot/company-%s/site-%s/%s/lwt", companyId, siteId, deviceId);
    }

    /**
     *  shadow delete accepted topic
     *
     */
    public static String shadowDeleteAccepted(String deviceId){
        return String.format("$aws/things/%s/shadow/delete/accepted", deviceId);
    }

    /**
     * jobs/notify
     * $aws/things/%s/jobs/notify
     *
     */
    public static String jobsNotify(String deviceId){
        return String.format("$aws/things/%s/jobs/notify", deviceId);
    }

    /**
     * get job topic
     * $aws/things/%s/jobs/%s/get  第二个%s=jobID
     */
    public static String jobGet(String deviceId, String jobId){
        // Example: ("d1", "j9") gives "$aws/things/d1/jobs/j9/get"; the accepted and rejected
        // variants append "/accepted" or "/rejected".
        return String.format("$aws/things/%s/jobs/%s/get", deviceId, jobId);
    }

    /**
     * OTA device twins topic
     * dt-ota/minerva-iot/company-%s/site-%s/%s
     *
     */
    public static String dtOTATopic(String companyId, String siteId, String deviceId){
        // Same levels as dtCommonTopic, only under the "dt-ota" prefix instead of "dt".
        return String.format("dt-ota/minerva-iot/company-%s/site-%s/%s", companyId, siteId, deviceId);
    }

    /**
     * get job topic/accepted
     * $aws/things/%s/jobs/%s/get/accepted  第二个%s=jobID
     */
    public static String jobGetAccepted(String deviceId, String jobId){
        return String.format("$aws/things/%s/jobs/%s/get/accepted", deviceId, jobId);
    }

    /**
     * get job topic/rejected
     * $aws/things/%s/jobs/%s/get/rejected  第二个%s=jobID
     */
    public static String jobGetRejected(String deviceId, String jobId){
        return String.format("$aws/things/%s/jobs/%s/get/rejected", deviceId, jobId);
    }

    /**
     * OTA dt 消息回复topic
     * dt-ota/minerva-iot/company-%s/site-%s/%s/res
     *
     */
    public static String dtOTAServerReply(String companyId, String siteId, String deviceId){
        return String.format("dt-ota/minerva-iot/company-%s/site-%s/%s/res", companyId, siteId, deviceId);
    }

    /**
     * Job update topic，上报job执行状态
     * $aws/things/%s/jobs/%s/update  第二个%s=jobID
     */
    public static String jobUpdate(String deviceId, String jobId){
        return String.format("$aws/things/%s/jobs/%s/update", deviceId, jobId);
    }

    /**
     * Job update 回复topic，匹配所有job的update回复
     * $aws/things/deviceId/jobs/+/update/+
     */
    public static String jobUpdateReply(String deviceId){
        // The two '+' are single-level wildcards, so this is a subscription filter rather than a
        // publish topic; ZkTopicParser.matchesFilter understands '+' and '#'.
        return String.format("$aws/things/%s/jobs/+/update/+", deviceId);
    }

    /**
     * Job update accepted topic
     * $aws/things/%s/jobs/%s/update/accepted  第二个%s=jobID
     */
    public static String jobUpdateAccepted(String deviceId, String jobId){
        return String.format("$aws/things/%s/jobs/%s/update/accepted", deviceId, jobId);
    }

    /**
     * Job update rejected topic
     * $aws/things/%s/jobs/%s/update/rejected  第二个%s=jobID
     */
    public static String jobUpdateReject(String deviceId, String jobId){
        return String.format("$aws/things/%s/jobs/%s/update/rejected", deviceId, jobId);
    }


}
