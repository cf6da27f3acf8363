/*
 * Maps an incoming MQTT topic back to the ZkTopicFunctionName that produced it. Callers register
 * each function's concrete topic with insertReflect, usually the strings from ZkTopicHelper, in
 * one shared singleton. parserTopic then tries exact equality against the listed functions in
 * order, and falls back to wildcard matching only for the JOB_GET_ACCEPTED entry. clearReflect
 * empties the map, after which every topic parses as UNKNOWN.
 */
package com.quanetia.edk.dms.service.topic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description 解析MQTT回复主题
 */
public class ZkTopicParser {

    /**
     * Keyed by function name, so each function holds one topic and a later insertReflect replaces
     * the earlier one; ConcurrentHashMap rejects null keys and values.
     */
    private final Map<String, String> mTopicFunctionReflect = new ConcurrentHashMap<>();
    private static ZkTopicParser mInstance = null;
    /**
     * The order sets priority: if two functions are registered with the same topic, the one listed
     * first wins.
     */
    private final String[] FUNCTION_NAMES = {ZkTopicFunctionName.CMD_FROM_SERVER,
            ZkTopicFunctionName.CMD_DEVICE_REPLY,
            ZkTopicFunctionName.DT_DEVICE_REPORTING,
            ZkTopicFunctionName.DT_SERVER_REPLY,
            ZkTopicFunctionName.SHADOW_GET,
            ZkTopicFunctionName.SHADOW_GET_ACCEPTED,
            ZkTopicFunctionName.SHADOW_GET_REJECTED,
            ZkTopicFunctionName.SHADOW_UPDATE,
            ZkTopicFunctionName.SHADOW_UPDATE_ACCEPTED,
            ZkTopicFunctionName.SHADOW_UPDATE_REJECTED,
            ZkTopicFunctionName.SHADOW_UPDATE_DELTA,
            ZkTopicFunctionName.JOB_NOTIFY,
            ZkTopicFunctionName.JOB_GET_ACCEPTED,
            ZkTopicFunctionName.JOB_UPDATE_REPLY,
    };

    private ZkTopicParser(){
    }

    /**
     * Lazily creates the one shared instance, taking the class lock only while the instance is
     * still null.
     */
    public static ZkTopicParser getInstance(){
        if (mInstance == null){
            synchronized (ZkTopicParser.class){
                if (mInstance == null){
                    mInstance = new ZkTopicParser();
                }
            }
        }
        return mInstance;
    }

    public void clearReflect(){
        mTopicFunctionReflect.clear();
    }

    /**
     * Returns the live map itself, so changes made through it affect parsing.
     */
    public Map<String, String> getTopicFunctionReflect() {
        return mTopicFunctionReflect;
    }

    public void insertReflect(String functionName, String topic){
        mTopicFunctionReflect.put(functionName, topic);
    }

    public String queryReflect(String functionName){
       return mTopicFunctionReflect.get(functionName);
    }

    /**
     * 解析收到的消息所属的功能
     */
    public String parserTopic(String topic){
        // topic must not be null, since topic.equals is called on it; unregistered functions
        // return null from queryReflect and never match.
        for (String functionName : FUNCTION_NAMES){
            String right = queryReflect(functionName);
            if (topic.equals(right)){
                return functionName;
            }
        }
        // 检查，是否有job
        String jobFilter = queryReflect(ZkTopicFunctionName.JOB_GET_ACCEPTED);
        // Only this entry is treated as a filter, so a registered pattern such as
        // "$aws/things/d1/jobs/+/get/accepted" matches any job id.
        if (jobFilter != null && matchesFilter(jobFilter, topic)){
            return ZkTopicFunctionName.JOB_GET_ACCEPTED;
        }
        return ZkTopicFunctionName.UNKNOWN;
    }

    /**
     * Splits both strings on '/' with limit -1, so a trailing '/' counts as an empty last level.
     * Example: the filter "$aws/things/d1/jobs/+/get/accepted" against
     * "$aws/things/d1/jobs/j9/get/accepted" has 7 levels on each side, and '+' matches "j9", so
     * the result is true.
     */
    private static boolean matchesFilter(String filter, String topic){
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++){
            // '#' accepts the rest, even zero remaining levels: "a/#" matches "a" because '#' is
            // seen at index 1 before the length check.
            if (f[i].equals("#")){
                return true;
            }
            if (i >= t.length){
                return false;
            }
            if (!f[i].equals("+") && !f[i].equals(t[i])){
                return false;
            }
        }
        // Rejects a topic with more levels than the filter, such as "a/b/c" against "a/+".
        return f.length == t.length;
    }
}
